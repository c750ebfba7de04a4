package androidx.appcompat.view.menu;

/** A cascade of menu popups; only its per-menu info is used, by copied menu code. */
public final class CascadingMenuPopup {
    private CascadingMenuPopup() {
    }

    /** One open menu of the cascade and its position. */
    public static class CascadingMenuInfo {
        public final MenuBuilder menu;
        public final int position;

        public CascadingMenuInfo(MenuBuilder menu, int position) {
            this.menu = menu;
            this.position = position;
        }
    }
}
