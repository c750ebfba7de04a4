/*
 * Holds four shared direction heuristics as PreferenceHelper instances. ltr and rtl are built with
 * no algorithm, and firstStrongLtr and firstStrongRtl share TextDirectionAlgorithm.INSTANCE. The
 * boolean is false for each Ltr constant and true for each Rtl one.
 */
package app.bidi;

import app.work.PreferenceHelper;

public abstract class TextDirectionHeuristics {

    public static final PreferenceHelper ltr =
            new PreferenceHelper((TextDirectionAlgorithm) null, false);

    public static final PreferenceHelper rtl =
            new PreferenceHelper((TextDirectionAlgorithm) null, true);

    public static final PreferenceHelper firstStrongLtr;

    public static final PreferenceHelper firstStrongRtl;

    static {
        TextDirectionAlgorithm algorithm = TextDirectionAlgorithm.INSTANCE;
        firstStrongLtr = new PreferenceHelper(algorithm, false);
        firstStrongRtl = new PreferenceHelper(algorithm, true);
    }
}
