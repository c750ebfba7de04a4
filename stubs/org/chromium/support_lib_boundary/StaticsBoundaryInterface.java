// Stand-in for the WebView support-library boundary interface of the WebView statics; no members are used.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
