package androidx.activity;

import android.window.OnBackInvokedCallback;

/**
 * The R8-renamed API-33 back callback of the copied platform helper (R/PlatformCompat, outside the
 * build); an OnBackInvokedCallback.
 */
public interface y_2 extends OnBackInvokedCallback {
}
