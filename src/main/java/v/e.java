package v;

import app.solver.IntOps;

/**
 * R8 switch map of the app's unboxed enums: the value (ordinal + 1) to its ordinal.
 */
public final class e {
    public static int c(int value) {
        return IntOps.decrement(value);
    }
}
