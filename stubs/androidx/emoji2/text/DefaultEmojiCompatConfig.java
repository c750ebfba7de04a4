package androidx.emoji2.text;

import android.content.Context;

/**
 * Finds the system's emoji font provider ({@link #findFontProvider} is create); this machine has
 * none, so no config is made and callers report that no provider is available.
 */
public final class DefaultEmojiCompatConfig {
    private DefaultEmojiCompatConfig() {
    }

    public static EmojiCompat.Config findFontProvider(Context context) {
        return null;
    }
}
