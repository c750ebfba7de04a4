package app.tasks;

import android.app.Activity;
import android.content.Intent;

/**
 * Merged holder. For the code editor it is the file action controller (media import), for the
 * subscription screen the promo carousel state, for background work the set of constraint
 * trackers.
 */
public final class ComponentContainer {
    public Object activity;
    public Object projectTitle;
    public Object editorActions;
    public Object menuController;
    public Object preferenceHelper;

    public Object handler;
    public Object updater;
    public Object colors;
    public Object pager;

    public Object context;
    public Object batteryChargingTracker;
    public Object batteryNotLowTracker;
    public Object storageNotLowTracker;
    public Object networkStateTracker;

    /** Lets the user pick a media file; the code editor receives it as request 1001. */
    public final void execute() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        ((Activity) this.activity).startActivityForResult(intent, 1001);
    }

    /**
     * Once permission is granted, the picker is simply opened.
     */
    public final void onPermissionGranted() {
        execute();
    }
}
