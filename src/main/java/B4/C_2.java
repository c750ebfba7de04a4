package B4;

/** Component factory of the start-up components: builds one component from its container. */
public interface C_2 {
    /**
     * Builds one component from what the container holds; the result is untyped, so callers cast
     * it.
     */
    Object g(B2.d_2 container);
}
