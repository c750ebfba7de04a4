package helpers;

/**
 * A pending save of the code editor's pages, held for its owner.
 */
public final class SaveRequest {
    public final Object owner;

    public SaveRequest(Object owner) {
        this.owner = owner;
    }
}
