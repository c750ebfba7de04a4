// Stand-in for an internal Mobile Vision class: one recognised line (text, block id, line index in the block).
package com.google.android.gms.internal.vision;

public class zzah {
    public String zzc;
    public int zzf;
    public int zzg;
}
