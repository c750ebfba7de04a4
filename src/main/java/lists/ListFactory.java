/*
 * Copies the given items into a new, growable ArrayList in the same order.
 */
package lists;

import java.util.ArrayList;
import java.util.Arrays;

/** List helpers. */
public final class ListFactory {
    public static ArrayList<Object> arrayListOf(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
