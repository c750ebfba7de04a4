/*
 * Request type that AdManagerInterstitialLoader.load requires; its only constructor passes null to
 * CommonAdRequest.
 */
package app.ads;

import app.adsbase.CommonAdRequest;

public abstract class AdRequestBase extends CommonAdRequest {
    protected AdRequestBase() {
        super(null);
    }
}
