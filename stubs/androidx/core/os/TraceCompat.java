package androidx.core.os;

import android.os.Trace;

/** Trace sections; {@link #sectionName(String)} is the copied code's name helper. */
public final class TraceCompat {
    private TraceCompat() {
    }

    public static String sectionName(String name) {
        return name;
    }

    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
