package app.editor;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.home.WebPreviewFragment;

/**
 * Merged class. Built with an activity it holds the pro-state preferences ("app_preferences");
 * built with an edit text it wraps that field; built with the website fragment and a website
 * name it receives the result of creating that website.
 */
public final class ProjectCreator {
    public Object preferences;
    public Object target;
    public String value;
    public int kind;

    public ProjectCreator(Activity activity) {
        // Mode 0 is MODE_PRIVATE.
        this.preferences = activity.getSharedPreferences("app_preferences", 0);
        this.target = activity;
    }

    public ProjectCreator(EditText text) {
        this.target = text;
    }

    public ProjectCreator(WebPreviewFragment fragment, String website, int kind, boolean flag) {
        this.target = fragment;
        this.value = website;
        this.kind = kind;
    }

    /** The website was created: it is stored as the user's website and shown. */
    public final void showSuccess(String message) {
        // Only for the website-result form; target must be the fragment, or the cast throws.
        WebPreviewFragment fragment = (WebPreviewFragment) this.target;
        fragment.searchInput.setText(this.value);
        // The name is stored under "website" before loadWebView runs.
        fragment.prefs.putString("website", this.value);
        // The creation form gives way to the content views.
        fragment.websiteLayout.setVisibility(View.GONE);
        fragment.emptyStateLayout.setVisibility(View.VISIBLE);
        fragment.contentLayout.setVisibility(View.VISIBLE);
        fragment.loadWebView();
        Toast.makeText(fragment.M(), message, Toast.LENGTH_SHORT).show();
    }

    public final void showError(String message) {
        WebPreviewFragment fragment = (WebPreviewFragment) this.target;
        // The views are left as they were, so the form stays open for another try.
        Toast.makeText(fragment.M(), "Error: " + message, Toast.LENGTH_SHORT).show();
    }
}
