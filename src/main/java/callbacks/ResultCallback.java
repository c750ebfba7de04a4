package callbacks;

import androidx.activity.result.ActivityResultCallback;

import app.home.WebPreviewFragment;

/**
 * Activity-result callback of the Website tab (kind 12): when the account screen returns, the
 * sign-in views are brought up to date.
 */
public final class ResultCallback implements ActivityResultCallback<Object> {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        ((WebPreviewFragment) target).updateAuthViews();
    }
}
