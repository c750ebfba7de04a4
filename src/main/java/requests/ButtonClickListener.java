/*
 * Handles the buttons of the HTTP request screen. The send button validates the URL and gathers
 * the header rows into the activity's exampleData. It then queues a HostingRequest whose success
 * and error callbacks are the same RequestListener. methodOf maps the spinner's method name to a
 * Volley method constant.
 */
package requests;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.editor.upload.HostingRequest;

import com.android.volley.Request;
import com.calraren.htmleditor.features.http_request.HttpRequestActivity;
import com.google.android.gms.internal.play_billing.a_2;

import updates.AppUpdateHolder;

/**
 * Buttons of the HTTP request screen: 0 example-data box, 1 send, 2 remove a row, 3 add a row.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final HttpRequestActivity activity;
    public final int kind;

    public ButtonClickListener(HttpRequestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HttpRequestActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.onCheckboxClicked(view);
                return;
            case 1: {
                String url = activity.urlEditText.getText().toString().trim();
                if (url.isEmpty()) {
                    // An empty or whitespace-only URL stops here, so nothing is sent and the
                    // progress state is left unchanged.
                    activity.urlInputLayout.setError("URL cannot be empty.");
                    return;
                }
                activity.urlInputLayout.setError(null);
                // exampleData is refilled from scratch on each send, so rows removed since the
                // last send do not linger.
                activity.exampleData.clear();
                for (int i = 0; i < activity.headersLayout.getChildCount(); i++) {
                    LinearLayout row = (LinearLayout) activity.headersLayout.getChildAt(i);
                    String key = ((EditText) row.getChildAt(0)).getText().toString();
                    // The key is read from the first child of the row and the value from its
                    // third. A row with an empty key is skipped, and when two rows share a key the
                    // later row wins.
                    String value = ((EditText) row.getChildAt(2)).getText().toString();
                    if (!key.isEmpty()) {
                        activity.exampleData.put(key, value);
                    }
                }
                String methodName = a_2.v(a_2.z(activity.methodSpinner.getSelectedItem().toString()));
                RequestListener listener = new RequestListener(activity, url, methodName);
                // The progress bar stays visible and the send button hidden until
                // RequestListener.open reverses both, on success or on error.
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.sendButton.setVisibility(View.GONE);
                AppUpdateHolder.getInstance(activity).add(new HostingRequest(activity, methodOf(methodName), url, listener, listener));
                return;
            }
            case 2:
                activity.removeRows(1);
                return;
            default:
                activity.addRow();
        }
    }

    /**
     * Matching is exact and case-sensitive. "PATCH" gives Request.Method.PATCH, while "patch" or
     * any unknown name falls back to GET.
     */
    public static int methodOf(String name) {
        switch (name) {
            case "POST":
                return Request.Method.POST;
            case "PUT":
                return Request.Method.PUT;
            case "DELETE":
                return Request.Method.DELETE;
            case "HEAD":
                return Request.Method.HEAD;
            case "OPTIONS":
                return Request.Method.OPTIONS;
            case "TRACE":
                return Request.Method.TRACE;
            case "PATCH":
                return Request.Method.PATCH;
            default:
                return Request.Method.GET;
        }
    }
}
