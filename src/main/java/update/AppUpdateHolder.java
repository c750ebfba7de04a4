package update;

import component.UpdateComponent;

/** Holds the one in-app update component of the process. */
public final class AppUpdateHolder {
    /**
     * Null until assigned; this class never creates it.
     */
    public static UpdateComponent instance;
}
