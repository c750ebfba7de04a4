package androidx.emoji2.text.flatbuffer;

/** One emoji's metadata in the emoji font's flatbuffer. */
public final class MetadataItem extends Table {
}
