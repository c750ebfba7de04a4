package androidx.lifecycle;

/**
 * An R8-renamed lifecycle class met only in a copied lazy-initialiser branch (app/work/DispatchLambda.kt);
 * its real identity is not known and nothing in the app reaches it.
 */
public class V_2 {
}
