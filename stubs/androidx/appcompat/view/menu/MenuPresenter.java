package androidx.appcompat.view.menu;

/** Shows a menu; only its callback is used, by copied menu code. */
public interface MenuPresenter {
    interface Callback {
        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

        boolean onOpenSubMenu(MenuBuilder subMenu);
    }
}
