package json;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Writes itself as members of the JSON object the writer is in.
 */
public interface JsonWritable {
    void writeTo(JsonWriter writer) throws IOException;
}
