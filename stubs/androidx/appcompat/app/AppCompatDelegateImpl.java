package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The delegate of an AppCompat window; it appears only in copied action-menu code
 * (app/dispatch/ScrollListener.kt), which reads its window and closes its action menu.
 */
public class AppCompatDelegateImpl extends AppCompatDelegate {
    private final Window window;

    public AppCompatDelegateImpl(Window window) {
        this.window = window;
    }

    public Window getWindow() {
        return window;
    }

    /** The open panels; none is ever open here. */
    public PanelFeatureState[] panels;
    public boolean hasActionBar;
    public boolean isDestroyed;

    /** A panel of the window and its menu. */
    public static final class PanelFeatureState {
        public int featureId;
        public MenuBuilder menu;
    }

    public void callOnPanelClosed(int featureId, PanelFeatureState panel, android.view.Menu menu) {
    }

    /**
     * Does nothing here; AppCompat closes the panel and may call back.
     */
    public void closePanel(PanelFeatureState panel, boolean doCallback) {
    }

    /** No action menu is ever open here. */
    public void checkCloseActionMenu(MenuBuilder menu) {
    }
}
