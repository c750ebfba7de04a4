package androidx.appcompat.app;

/** Only the app-wide night-mode setting is used; it is kept but has no effect on the themes here. */
public abstract class AppCompatDelegate {
    /**
     * Any value is stored; AppCompat ignores unknown modes.
     */
    public static final int MODE_NIGHT_AUTO_TIME = 0;
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_UNSPECIFIED = -100;
    public static final int MODE_NIGHT_AUTO_BATTERY = 3;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    private static int defaultNightMode = MODE_NIGHT_UNSPECIFIED;

    public static void setDefaultNightMode(int mode) {
        defaultNightMode = mode;
    }

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }

    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
    }

    /**
     * The R8-kept static call that the code makes just before getSupportActionBar (renamed
     * {@code CompatSetup.prepare()/init()}, {@code ActivityDelegate.prepare()}; also {@code g.n_2.l()},
     * {@code g.o_2.k()}); it has no effect the app can see.
     */
    public static void prepare() {
    }

    /** See {@link #prepare()}. */
    public static void init() {
    }
}
