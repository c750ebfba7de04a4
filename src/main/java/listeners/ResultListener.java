package listeners;

import com.android.volley.Response;

/** Receives the text answer of a request. */
public interface ResultListener extends Response.Listener<String> {
    void onResult(String result);

    @Override
    default void onResponse(String response) {
        // The Volley answer is handed straight to onResult.
        onResult(response);
    }
}
