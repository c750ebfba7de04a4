package app.webview;

import app.core.AdRequestBuilder;

import androidx.webkit.internal.WebViewGlueCommunicator;

import android.net.Uri;
import android.webkit.WebView;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class WebViewProviderFactory {
    public static final int MODE_NONE = 0;

    static {
        Uri.parse("*");
        Uri.parse("");
    }

    /**
     * Needs WebViewGlueCommunicator.factory to be set beforehand. Every call creates a new provider
     * for the WebView and stores it in the wrapper's target.
     */
    public static AdRequestBuilder createWebViewProvider(WebView webview) {
        WebViewProviderBoundaryInterface delegate = WebViewGlueCommunicator.factory.createWebView(webview);
        AdRequestBuilder webViewProviderApi = new AdRequestBuilder(0);
        webViewProviderApi.target = delegate;
        return webViewProviderApi;
    }
}
