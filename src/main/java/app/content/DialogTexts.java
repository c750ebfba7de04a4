package app.content;

/**
 * Texts of the app's fixed dialogs.
 */
public final class DialogTexts {
    /**
     * A compile-time constant: callers inline it, so a change needs them recompiled.
     */
    public static final String lockedMessage = "This content is available in the pro version. Upgrade to unlock it and more features.";
}
