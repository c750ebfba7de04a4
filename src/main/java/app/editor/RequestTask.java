package app.editor;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.home.WebPreviewFragment;

/**
 * Merged class. Built with a kind it collects the product and offer token of a purchase; built with
 * the website fragment it receives the result of deleting the user's website.
 */
public final class RequestTask {
    public Object primary;
    public Object secondary;
    public Object target;
    public String value;
    public int kind;

    public RequestTask(int kind) {
        this.kind = kind;
    }

    /**
     * Only the fragment, website and kind are kept; the boolean is not stored.
     */
    public RequestTask(WebPreviewFragment fragment, String website, int kind, boolean flag) {
        this.target = fragment;
        this.value = website;
        this.kind = kind;
    }

    /** The website was deleted: it is cleared from the preferences and the preview is reloaded. */
    public final void showSuccess(String message) {
        WebPreviewFragment fragment = (WebPreviewFragment) this.target;
        fragment.websiteProgress.setVisibility(View.GONE);
        // The website key is set to an empty string rather than removed, and both writes happen
        // before loadWebView starts the reload.
        fragment.prefs.putString("website", "");
        fragment.prefs.putBoolean("is_website_active", false);
        fragment.websiteLayout.setVisibility(View.VISIBLE);
        fragment.emptyStateLayout.setVisibility(View.GONE);
        fragment.contentLayout.setVisibility(View.GONE);
        fragment.loadWebView();
        Toast.makeText(fragment.M(), message, Toast.LENGTH_SHORT).show();
    }

    public final void showError(String message) {
        WebPreviewFragment fragment = (WebPreviewFragment) this.target;
        // Only the progress indicator is hidden; the layouts and the stored website stay as they
        // were, and the message is both shown and logged.
        fragment.websiteProgress.setVisibility(View.GONE);
        Toast.makeText(fragment.M(), "Error: " + message, Toast.LENGTH_SHORT).show();
        Log.e("App", "Error: " + message);
    }
}
