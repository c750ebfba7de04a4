package emojiconfig;

/** Part of the emoji set-up of the start screen; the kind tells which part. */
public final class EmojiConfigFactory {
    /**
     * The kind is set once here and never changes afterwards.
     */
    public final int kind;

    public EmojiConfigFactory(int kind) {
        this.kind = kind;
    }
}
