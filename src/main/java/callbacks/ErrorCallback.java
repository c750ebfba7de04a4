package callbacks;

import android.app.Activity;
import android.util.Log;

import app.editor.ProjectCreator;
import app.editor.RequestTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import storage.FileStorageHelper;

/**
 * Error side of the hosting requests, chosen by kind: 13 reports to a RequestTask, 14 to a
 * ProjectCreator. A screen may also hold one as its owner handle, with the stored-list helper
 * in helper.
 */
public final class ErrorCallback implements Response.ErrorListener {
    public final Object owner;
    public final int kind;
    public final Object helper;

    public ErrorCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.helper = null;
    }

    /**
     * This form makes a FileStorageHelper for the activity. Its kind is 0, so its errors are only
     * logged.
     */
    public ErrorCallback(Activity activity) {
        this.owner = activity;
        this.kind = 0;
        this.helper = new FileStorageHelper(activity);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // getMessage may be null, giving "Volley error: null".
        String message = "Volley error: " + error.getMessage();
        // Logged for every kind, including those with no owner to report to.
        Log.e("UserWebsiteHandler", message);
        switch (kind) {
            case 13:
                ((RequestTask) owner).showError(message);
                return;
            case 14:
                ((ProjectCreator) owner).showError(message);
                return;
            default:
        }
    }
}
