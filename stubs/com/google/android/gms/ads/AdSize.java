// Stand-in for the Mobile Ads AdSize: a banner's width and height in dp.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    // The names the app's renamed copies use for BANNER (H2.h.h_2 and app.banner.AdSizes.STANDARD).
    public static final AdSize h_2 = BANNER;
    public static final AdSize STANDARD = BANNER;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
