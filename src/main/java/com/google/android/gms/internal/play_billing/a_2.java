package com.google.android.gms.internal.play_billing;

import app.solver.IntOps;

/**
 * R8 outlines of the app's own code: the unboxed project-type enum and a string helper.
 */
public final class a_2 {
    /** The project type at ordinal i, as its unboxed value (ordinal + 1). */
    public static int a(int i) {
        return IntOps.copyPrefix(4)[i];
    }

    public static String n(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }
}
