package R4;

/** Names a dependency by its class. */
public final class s_2 {
    public final Class type;

    private s_2(Class type) {
        this.type = type;
    }

    /**
     * Each call makes a new instance, and equals is not overridden, so two calls for the same
     * class give unequal names.
     */
    public static s_2 a(Class type) {
        return new s_2(type);
    }
}
