package androidx.emoji2.text.flatbuffer;

/** The list of emoji metadata in the emoji font's flatbuffer. */
public final class MetadataList extends Table {
}
