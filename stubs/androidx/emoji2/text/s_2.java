package androidx.emoji2.text;

/**
 * R8-renamed TypefaceEmojiRasterizer of emoji2: one emoji of a metadata repo. Made only by the copied
 * metadata-repo constructor of app/editor/EditorActions (dead emoji font-loading branch).
 */
public class s_2 {
    private final Object repo;
    private final int index;

    public s_2(Object repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    /** getMetadataItem: the repo's entry for this emoji (an empty one here). */
    public androidx.emoji2.text.flatbuffer.MetadataItem b() {
        return new androidx.emoji2.text.flatbuffer.MetadataItem();
    }

    int codepointAt(int i) {
        return index * 31 + i;
    }
}
