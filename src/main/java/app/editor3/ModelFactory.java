package app.editor3;

/**
 * Supplies an object on request.
 */
public interface ModelFactory {
    /**
     * Hands back an untyped object; the caller casts it.
     */
    Object get();
}
