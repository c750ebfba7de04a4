package androidx.lifecycle;

/**
 * An R8-renamed lifecycle helper met only in a copied lazy-initialiser branch
 * (app/work/DispatchLambda.kt: {@code J_2.e(owner)}); nothing in the app reaches it.
 */
public final class J_2 {
    private J_2() {
    }

    public static Object e(V_2 owner) {
        return null;
    }
}
