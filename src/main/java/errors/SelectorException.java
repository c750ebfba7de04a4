package errors;

/**
 * The failure a credential selector reports, with its error code.
 */
public class SelectorException extends Exception {
    /**
     * Error code reported by the selector, kept beside the message.
     */
    public final int code;

    public SelectorException(String message, int code) {
        super(message);
        this.code = code;
    }
}
