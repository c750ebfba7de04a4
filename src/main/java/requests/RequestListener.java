/*
 * Receives the outcome of a request sent from the HTTP request screen. Success and failure both
 * end in open(), which restores the send button and starts the response screen with the URL,
 * method, status and body.
 */
package requests;

import android.content.Intent;
import android.view.View;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calraren.htmleditor.features.http_request.HttpRequestActivity;
import com.calraren.htmleditor.features.http_request.HttpResponseActivity;

import java.nio.charset.StandardCharsets;

/**
 * Both sides of a request sent from the HTTP request screen: either way the response screen
 * opens with the URL, method, status code and body.
 */
public final class RequestListener implements Response.Listener<String>, Response.ErrorListener {
    public final HttpRequestActivity activity;
    public final String url;
    public final String method;

    public RequestListener(HttpRequestActivity activity, String url, String method) {
        this.activity = activity;
        this.url = url;
        this.method = method;
    }

    @Override
    public final void onResponse(String response) {
        // The string listener receives only the body, so a success is always reported with status
        // 200.
        open(200, response);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            // A server error response keeps its real status code, and its bytes are decoded as
            // UTF-8. Missing data becomes an empty body.
            open(response.statusCode, response.data == null ? "" : new String(response.data, StandardCharsets.UTF_8));
        } else {
            // With no response at all, for example when there is no connection, the status is 0. A
            // null error message becomes the text null.
            open(0, String.valueOf(error.getMessage()));
        }
    }

    /**
     * The buttons are restored before the response screen starts, so they are already back in
     * place when the user returns.
     */
    public final void open(int statusCode, String body) {
        activity.progressBar.setVisibility(View.GONE);
        activity.sendButton.setVisibility(View.VISIBLE);
        Intent intent = new Intent(activity, HttpResponseActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("http_status_code", statusCode);
        intent.putExtra("http_request_method_type", method);
        intent.putExtra("response", body);
        activity.startActivity(intent);
    }
}
