/*
 * Receives string results for WebPreviewFragment: success resets the stored website to empty with
 * its active flag false, shows websiteLayout alone and toasts the message; failure toasts and logs
 * it with an "Error: " prefix under the "App" tag.
 */
package app.home;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import api.ResultListener;

public final class WebsiteLoadListener implements ResultListener {
    public final WebPreviewFragment fragment;

    public WebsiteLoadListener(WebPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String str) {
        WebPreviewFragment webPreviewFragment = this.fragment;
        webPreviewFragment.prefs.putString("website", "");
        webPreviewFragment.prefs.putBoolean("is_website_active", false);
        webPreviewFragment.websiteLayout.setVisibility(View.VISIBLE);
        webPreviewFragment.emptyStateLayout.setVisibility(View.GONE);
        webPreviewFragment.contentLayout.setVisibility(View.GONE);
        // The prefs are cleared first, so with "website" now empty loadWebView takes its early
        // return and hides the preview card.
        webPreviewFragment.loadWebView();
        Toast.makeText(webPreviewFragment.M(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String str) {
        WebPreviewFragment webPreviewFragment = this.fragment;
        Toast.makeText(webPreviewFragment.M(), "Error: " + str, Toast.LENGTH_SHORT).show();
        Log.e("App", "Error: " + str);
    }
}
