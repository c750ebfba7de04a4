package g;

/**
 * An R8-kept static call of AppCompat (package g is androidx.appcompat.app in that build) that the
 * code makes just before getSupportActionBar; its real identity is not known and it has no effect
 * the app can see. The renamed versions of the app call it {@link #init()} or {@link #initialize()}
 * (and {@code AppCompatDelegate.prepare()}); the other obfuscated version {@code g.o_2.k()}.
 */
public final class n_2 {
    private n_2() {
    }

    public static void l() {
    }

    public static void init() {
    }

    public static void initialize() {
    }
}
