package androidx.emoji2.text;

import android.util.SparseArray;

/**
 * R8-renamed MetadataRepo.Node of emoji2: a trie of emoji codepoints. Built only by the copied
 * metadata-repo constructor of app/editor/EditorActions, which only the (dead) emoji font-loading
 * branch reaches.
 */
public class p_2 {
    private final SparseArray<p_2> children;
    private s_2 data;

    public p_2() {
        this(1);
    }

    public p_2(int defaultChildrenSize) {
        children = new SparseArray<>(defaultChildrenSize);
    }

    /** Puts the emoji's codepoints, from start to end, into the trie (put). */
    public void a(s_2 data, int start, int end) {
        p_2 node = children.get(data.codepointAt(start));
        if (node == null) {
            node = new p_2();
            children.put(data.codepointAt(start), node);
        }
        if (end > start) {
            node.a(data, start + 1, end);
        } else {
            node.data = data;
        }
    }
}
