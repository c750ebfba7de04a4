package androidx.webkit.internal;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/** The WebView support library's provider factory; there is no support-library WebView provider here. */
public interface WebViewProviderFactory {
    WebViewProviderBoundaryInterface createWebView(WebView webview);

    StaticsBoundaryInterface getStatics();

    String[] getSupportedFeatures();
}
