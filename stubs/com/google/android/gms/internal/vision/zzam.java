// Stand-in for an internal Mobile Vision class: the text recogniser's options.
package com.google.android.gms.internal.vision;

public class zzam {
}
