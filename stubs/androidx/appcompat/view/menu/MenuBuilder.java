package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;

/**
 * The menu of a Toolbar or action mode. It is met only as a type, in copied menu code, so the Menu
 * methods are left to subclasses.
 */
public abstract class MenuBuilder implements android.view.Menu {
    private final Context context;
    private Callback callback;

    /**
     * Abstract here; AppCompat's MenuBuilder is a concrete class.
     */
    public MenuBuilder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** A plain menu is its own root; a submenu answers its parent's root. */
    public MenuBuilder getRootMenu() {
        return this;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Hears of item selection and of menu mode changes. */
    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

        void onMenuModeChange(MenuBuilder menu);
    }
}
