package samples;

import java.util.LinkedHashMap;

/**
 * Example key/value rows for the example requests.
 */
public final class ExampleData {
    /**
     * LinkedHashMap keeps the rows in insertion order: title, body, userId.
     */
    public static final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    static {
        headers.put("title", "foo");
        headers.put("body", "bar");
        headers.put("userId", "1");
    }
}
