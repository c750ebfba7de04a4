// Stand-in for the Mobile Vision Frame: an image (b) and its metadata (a) handed to a detector.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {
    public final Metadata a = new Metadata();
    public Bitmap b;

    public static class Metadata {
        // Width (a), height (b) and rotation in quarter turns (e).
        public int a;
        public int b;
        public int e;
    }
}
