package helpers;

import java.util.Iterator;

/**
 * Builds the error for a list that was expected to be empty.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static IllegalStateException unexpectedElement(Iterator iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
