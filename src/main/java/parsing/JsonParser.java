/*
 * Builds a JsonNode tree from an org.json object or array. The two parse overloads turn each key
 * or index into one row through node(), and node() calls back into them for nested objects and
 * arrays. Each row gets a slash-joined path from the caller's parentPath and a level that grows by
 * one per nesting step.
 */
package parsing;

import model.JsonNode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Turns a JSON object into tree rows, one per key, with the nested objects and arrays as children.
 */
public final class JsonParser {

    private JsonParser() {
    }

    /**
     * Rows come in the order that object.keys() yields, and an empty object gives an empty list; a
     * parentPath of "" and key "a" gives the path /a.
     */
    public static ArrayList<JsonNode> parse(JSONObject object, String parentPath, int level) throws JSONException {
        ArrayList<JsonNode> nodes = new ArrayList<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            nodes.add(node(key, object.get(key), parentPath + "/" + key, level));
        }
        return nodes;
    }

    public static ArrayList<JsonNode> parse(JSONArray array, String parentPath, int level) throws JSONException {
        ArrayList<JsonNode> nodes = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // An element is keyed by its index in brackets, so the first element under /a gets the
            // path /a/[0].
            String key = "[" + i + "]";
            nodes.add(node(key, array.get(i), parentPath + "/" + key, level));
        }
        return nodes;
    }

    private static JsonNode node(String key, Object value, String path, int level) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            // A container shows its size instead of a value, for example {3} for an object with
            // three keys, and its children are parsed one level deeper.
            JsonNode node = new JsonNode(key, "{" + object.length() + "}", path, level, true);
            node.children.addAll(parse(object, path, level + 1));
            return node;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            JsonNode node = new JsonNode(key, "[" + array.length() + "]", path, level, true);
            node.children.addAll(parse(array, path, level + 1));
            return node;
        }
        // JSONObject.NULL shows as null, a string is wrapped in double quotes, and any other leaf
        // such as 12 or true goes through String.valueOf.
        String text = value == JSONObject.NULL ? "null" : value instanceof String ? "\"" + value + "\"" : String.valueOf(value);
        return new JsonNode(key, text, path, level, false);
    }
}
