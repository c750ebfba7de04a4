package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

/** Hears of the pointer entering and leaving menu items (copied menu code implements it). */
public interface MenuItemHoverListener {
    void onItemHoverExit(MenuBuilder menu, MenuItemImpl item);

    void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item);
}
