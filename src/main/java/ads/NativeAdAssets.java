/*
 * Holds a native ad's data in public fields: text assets, an image list, icon, star rating, video
 * controller, extras, and two override flags for impression recording and click handling; it
 * declares no methods.
 */
package ads;

import adcore.AdVideoController;
import nativeads.AdIcon;

import android.os.Bundle;

import java.util.List;

/**
 * A base class for native ad assets.
 */
public abstract class NativeAdAssets {
    public String headline;
    public List images;
    public String body;
    public AdIcon icon;
    public String callToAction;
    public String advertiser;
    public Double starRating;
    public String store;
    public String price;
    public AdVideoController videoController;
    public Object adChoicesInfo;
    public Bundle extras;
    public boolean overrideImpressionRecording;
    public boolean overrideClickHandling;
}
