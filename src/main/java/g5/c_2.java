package g5;

/** Registry of library versions; one instance is shared. */
public final class c_2 {
    /**
     * Volatile, so once set, the shared instance is seen by every thread.
     */
    public static volatile c_2 c;
}
