package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.LinearLayout;

/**
 * A Toolbar's menu view. The copied menu code reads its listener fields under obfuscated names:
 * {@link #O} (item-click listener), {@link #J} (menu-builder callback), {@link #I} (the presenter).
 */
public class ActionMenuView extends LinearLayout {
    public OnMenuItemClickListener O;
    public androidx.appcompat.view.menu.MenuBuilder.Callback J;
    public Presenter I;

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        O = listener;
    }

    public boolean isOverflowMenuShowing() {
        return I != null && I.isOverflowMenuShowing();
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    /** The menu presenter; no overflow popup is ever shown here. */
    public static class Presenter {
        /**
         * Always false here; AppCompat reports its overflow popup's state.
         */
        public boolean isOverflowMenuShowing() {
            return false;
        }
    }
}
