package features;

/**
 * Premium features that can be unlocked one by one for a free user.
 */
public enum TemplateFeature {
    /**
     * The only feature that can be unlocked by itself.
     */
    CODE_PROJECT_TEMPLATES
}
