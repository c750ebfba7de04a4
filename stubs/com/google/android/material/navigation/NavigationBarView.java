// Stand-in for the Material NavigationBarView: inflates its menu, shows one clickable item per entry and reports selection.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Unlike the library, this stub reads only app:menu from the layout and ignores its styling
 * attributes such as item tint and label mode, puts no limit on the number of items where the
 * library throws past its maximum, and marks unselected items by dimming them to 60% alpha instead
 * of tinting them.
 */
public abstract class NavigationBarView extends FrameLayout {
    private final Menu menu;
    private final LinearLayout itemContainer;
    private int selectedItemId = View.NO_ID;
    // The selected-item listener; the app's copied menu callback reads it as e.
    public OnItemSelectedListener e;

    public NavigationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        menu = new PopupMenu(context, this).getMenu();
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int menuRes = menuResource(attrs);
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                itemContainer.addView(createItemView(menu.getItem(i)));
            }
            if (menu.size() > 0) {
                markSelected(menu.getItem(0).getItemId());
            }
        }
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            select(item);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        e = listener;
    }

    // As in the library, an item the listener refuses (returns false for) does not become selected.
    private void select(MenuItem item) {
        if (e != null && !e.onNavigationItemSelected(item)) {
            return;
        }
        markSelected(item.getItemId());
    }

    private void markSelected(int itemId) {
        selectedItemId = itemId;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            boolean selected = item.getItemId() == itemId;
            item.setCheckable(true);
            item.setChecked(selected);
            View view = itemContainer.getChildAt(i);
            view.setSelected(selected);
            view.setAlpha(selected ? 1f : 0.6f);
        }
    }

    // Each item view takes the menu item's id, so findViewById(itemId) finds it.
    private View createItemView(MenuItem item) {
        Context context = getContext();
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setId(item.getItemId());
        view.setClickable(true);
        view.setFocusable(true);
        int padding = dp(6);
        view.setPadding(0, padding, 0, padding);
        Drawable icon = item.getIcon();
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            view.addView(iconView, new LinearLayout.LayoutParams(dp(24), dp(24)));
        }
        TextView title = new TextView(context);
        title.setText(item.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        view.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        view.setContentDescription(item.getTitle());
        view.setOnClickListener(v -> select(item));
        view.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    // The menu comes from the layout's app:menu attribute, found by name since its id belongs to the app.
    private static int menuResource(AttributeSet attrs) {
        if (attrs == null) {
            return 0;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
