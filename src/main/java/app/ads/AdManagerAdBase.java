/*
 * Memberless callback type that AdManagerInterstitialLoader.load accepts as its load callback.
 */
package app.ads;

import app.adsbase.LoadCallback;

public abstract class AdManagerAdBase extends LoadCallback {
}
