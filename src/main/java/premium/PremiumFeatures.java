package premium;

/**
 * Features that only the pro version unlocks; each carries the text shown before the subscribe
 * prompt.
 */
public enum PremiumFeatures {
    /**
     * The label is the complete sentence shown to the user, not a key.
     */
    PROJECTS("The free version keeps one code project.");

    public final String label;

    PremiumFeatures(String label) {
        this.label = label;
    }
}
