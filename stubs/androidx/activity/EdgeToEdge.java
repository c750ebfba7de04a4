package androidx.activity;

/**
 * Edge-to-edge display. It has no visible effect here. The other app versions call it
 * {@code androidx.activity.n_2}/{@code o_2}: static {@link #a(ComponentActivity)} is enable, and the
 * static field {@link #a} is the default scrim colour they read and drop.
 */
public final class EdgeToEdge {
    /** The default light scrim colour (0xE6FFFFFF). */
    public static final int a = 0xE6FFFFFF;

    private EdgeToEdge() {
    }

    /**
     * Does nothing here. Androidx lays the window out behind transparent system bars.
     */
    public static void enable(ComponentActivity activity) {
    }

    public static void a(ComponentActivity activity) {
        enable(activity);
    }
}
