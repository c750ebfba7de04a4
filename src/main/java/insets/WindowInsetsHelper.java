package insets;

import android.app.Activity;

import app.core.AdRequestBuilder;

/** Start-up screen helper of API 31 and up, where the platform draws the start-up screen itself. */
public final class WindowInsetsHelper extends AdRequestBuilder {
    public WindowInsetsHelper(Activity activity) {
        super(activity);
    }
}
