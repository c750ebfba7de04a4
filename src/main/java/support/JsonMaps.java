/*
 * Writes a map as a JSON object named "headers" into an object the caller has already opened on
 * the writer.
 */
package support;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Writes a request's header map as its "headers" object.
 */
public final class JsonMaps {

    private JsonMaps() {
    }

    public static void writeMap(JsonWriter writer, Map map) throws IOException {
        writer.name("headers").beginObject();
        for (Object entry : map.entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            // Keys and values go through String.valueOf, so a null value is written as the text
            // "null".
            writer.name(String.valueOf(pair.getKey())).value(String.valueOf(pair.getValue()));
        }
        writer.endObject();
    }
}
