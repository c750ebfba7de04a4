// Stand-in for the Material TabLayout: a scrollable row of tabs that keeps them and reports selection to its listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Unlike the library, this stub draws no selection indicator and reads none of the layout's tab
 * attributes such as mode, gravity or text appearance, so a selected tab shows only through its
 * view's selected state.
 */
public class TabLayout extends HorizontalScrollView {
    // The selected-tab listeners; the app's copied mediator code adds to and removes from it as c0.
    public final ArrayList<OnTabSelectedListener> c0 = new ArrayList<>();
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private final LinearLayout strip;
    private Tab selectedTab;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(strip, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new FrameLayout(getContext());
        tab.view.setClickable(true);
        tab.view.setOnClickListener(v -> tab.select());
        return tab;
    }

    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        if (tab.parent != this) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        tab.position = tabs.size();
        tabs.add(tab);
        tab.updateView();
        strip.addView(tab.view, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) {
            tab.select();
        }
    }

    /**
     * Unlike the library, which resets each removed tab and clears its parent, text and custom
     * view, this only sets the position to -1, so a removed tab keeps its parent and can still be
     * selected.
     */
    public void removeAllTabs() {
        strip.removeAllViews();
        for (Tab tab : tabs) {
            tab.position = -1;
        }
        tabs.clear();
        selectedTab = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    // The obfuscated getTabAt.
    public Tab e(int index) {
        return getTabAt(index);
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!c0.contains(listener)) {
            c0.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        c0.remove(listener);
    }

    public void selectTab(Tab tab) {
        Tab previous = selectedTab;
        ArrayList<OnTabSelectedListener> listeners = new ArrayList<>(c0);
        if (previous == tab) {
            if (previous != null) {
                for (OnTabSelectedListener listener : listeners) {
                    listener.onTabReselected(previous);
                }
            }
            return;
        }
        selectedTab = tab;
        int position = tab != null ? tab.position : -1;
        markSelectedView(position);
        if (position != -1) {
            scrollToTab(position);
        }
        if (previous != null) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabUnselected(previous);
            }
        }
        if (tab != null) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabSelected(tab);
            }
        }
    }

    // Moves the highlight and scroll to follow a pager; listeners are not told.
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedTabView,
            boolean updateIndicatorPosition, boolean updateScrollPosition) {
        // The updateIndicatorPosition argument is ignored here, since there is no indicator to
        // move.
        int shown = Math.round(position + positionOffset);
        if (shown < 0 || shown >= tabs.size()) {
            return;
        }
        if (updateSelectedTabView) {
            markSelectedView(shown);
        }
        if (updateScrollPosition) {
            scrollToTab(shown);
        }
    }

    private void markSelectedView(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).view.setSelected(i == position);
        }
    }

    private void scrollToTab(int position) {
        View view = tabs.get(position).view;
        smoothScrollTo(view.getLeft() - (getWidth() - view.getWidth()) / 2, 0);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        // The custom view, under both names the app reads it by.
        public View b;
        public View customView;
        private CharSequence text;
        private int position = -1;
        TabLayout parent;
        FrameLayout view;

        public Tab setCustomView(View customView) {
            this.b = customView;
            this.customView = customView;
            updateView();
            return this;
        }

        public Tab setCustomView(int layoutResId) {
            return setCustomView(LayoutInflater.from(view.getContext()).inflate(layoutResId, view, false));
        }

        public View getCustomView() {
            return customView;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            updateView();
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return parent != null && parent.selectedTab == this;
        }

        public void select() {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parent.selectTab(this);
        }

        // Shows the custom view when there is one, else the text.
        void updateView() {
            if (view == null) {
                return;
            }
            view.removeAllViews();
            View content = customView;
            if (content == null) {
                TextView label = new TextView(view.getContext());
                label.setText(text);
                label.setGravity(Gravity.CENTER);
                int padding = Math.round(12 * view.getResources().getDisplayMetrics().density);
                label.setPadding(padding, 0, padding, 0);
                content = label;
            } else if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            view.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                    Gravity.CENTER));
        }
    }
}
