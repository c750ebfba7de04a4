// Stand-in for an internal Mobile Vision helper: turns a bitmap upright by the metadata's rotation.
package com.google.android.gms.internal.vision;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class zzw {
    private zzw() {
    }

    public static Bitmap zza(Bitmap bitmap, zzs metadata) {
        int quarterTurns = metadata.zze & 3;
        if (quarterTurns == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(quarterTurns * 90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }
}
