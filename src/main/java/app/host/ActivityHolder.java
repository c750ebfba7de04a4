package app.host;

/**
 * Holds the activity that a callback reports to.
 */
public final class ActivityHolder {
    public final Object activity;

    /**
     * The activity is stored as given and never replaced.
     */
    public ActivityHolder(Object activity) {
        this.activity = activity;
    }
}
