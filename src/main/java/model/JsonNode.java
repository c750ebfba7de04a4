package model;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the JSON tree: a key with either a plain value or child rows. The path names the
 * node by its keys from the root ("/a/b/[0]"), and level is its depth.
 */
public final class JsonNode {
    public final String key;
    public final String value;
    public final String path;
    public final int level;
    public final boolean container;
    public final List<JsonNode> children = new ArrayList<>();
    public boolean expanded;
    public String label = "";

    public JsonNode(String key, String value, String path, int level, boolean container) {
        this.key = key;
        this.value = value;
        this.path = path;
        this.level = level;
        this.container = container;
    }

    /** Builds the row texts of this node and its children: "key: value", or "key {n}" / "key [n]". */
    public final void layout() {
        if (container) {
            // For a container, the value holds the count text: key "a" with value "[2]" gives "a
            // [2]".
            label = key + " " + value;
        } else {
            // Key "x" with value "1" gives "x: 1".
            label = key + ": " + value;
        }
        for (JsonNode child : children) {
            child.layout();
        }
    }

    /** Closes this node and every node below it. */
    public final void collapse() {
        // Closing is deep, so a node opened again shows its children closed.
        expanded = false;
        for (JsonNode child : children) {
            child.collapse();
        }
    }
}
