package androidx.appcompat.view.menu;

import android.view.MenuItem;

/** An item of a {@link MenuBuilder}; met only as a type, in copied menu code. */
public abstract class MenuItemImpl implements MenuItem {
}
