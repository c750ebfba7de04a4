package app.selrevio.template;

/**
 * Carries the template screen to the adapter, so a row click can store the chosen folder on it.
 */
public final class TemplateSelectListener {
    public final int kind;
    public final Object activity;

    /**
     * The activity comes first and the kind second, unlike the field order.
     */
    public TemplateSelectListener(Object activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
