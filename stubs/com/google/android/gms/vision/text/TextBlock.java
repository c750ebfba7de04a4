// Stand-in for the Mobile Vision TextBlock: the recognised lines (a) of one block of text.
package com.google.android.gms.vision.text;

import com.google.android.gms.internal.vision.zzah;

public class TextBlock {
    public zzah[] a;
}
