package g;

/**
 * The other app version's {@code g.n_2.l()}: an R8-kept static AppCompat call made just before
 * getSupportActionBar, with no effect the app can see.
 */
public final class o_2 {
    private o_2() {
    }

    public static void k() {
    }
}
