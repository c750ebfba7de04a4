package errors;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import api.ResultListener;

import app.home.WebPreviewFragment;

/**
 * Receives the remaining hosting time of the saved website (kind 15): the text is shown in the
 * hint line; an error is toasted and logged.
 */
public final class ErrorCallback implements ResultListener {
    public final Object target;
    public final int kind;

    public ErrorCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(String result) {
        // The target must be a WebPreviewFragment; any other type fails this cast.
        WebPreviewFragment fragment = (WebPreviewFragment) target;
        fragment.hintText.setText(result);
        // The hint line is made visible only on success; an error leaves it as it was.
        fragment.hintText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onError(String error) {
        WebPreviewFragment fragment = (WebPreviewFragment) target;
        // The toast and the log carry the same message, prefixed with "Error: ".
        Toast.makeText(fragment.M(), "Error: " + error, Toast.LENGTH_SHORT).show();
        Log.e("App", "Error: " + error);
    }
}
