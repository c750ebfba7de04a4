package androidx.emoji2.text;

import androidx.emoji2.text.flatbuffer.MetadataList;

import java.nio.ByteBuffer;

/** Reads the emoji metadata list from a font's bytes (used only by copied emoji font-loading code). */
public final class MetadataListReader {
    private MetadataListReader() {
    }

    /** The metadata table at the root of the flatbuffer. */
    public static MetadataList read(ByteBuffer buffer) {
        MetadataList list = new MetadataList();
        ByteBuffer duplicate = buffer.duplicate();
        duplicate.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // Unlike the real reader, skips font-table parsing.
        list.assign(duplicate.getInt(duplicate.position()) + duplicate.position(), duplicate);
        return list;
    }
}
