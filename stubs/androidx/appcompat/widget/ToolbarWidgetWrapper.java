/*
 * Acts only on the show-title and show-custom display options; the library wrapper also applies
 * the home, up, logo and icon options, which are only stored here.
 */
package androidx.appcompat.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

/**
 * Applies the action bar's display options to its Toolbar: the custom view shows only with
 * DISPLAY_SHOW_CUSTOM, the title only with DISPLAY_SHOW_TITLE. The app's code reads and sets the
 * options through the public field {@link #displayOptions} and {@link #setDisplayOptions(int)}.
 */
public class ToolbarWidgetWrapper {
    private final Toolbar toolbar;
    public int displayOptions;
    private View customView;
    private CharSequence title;
    private CharSequence subtitle;

    public ToolbarWidgetWrapper(Toolbar toolbar, int displayOptions) {
        this.toolbar = toolbar;
        this.displayOptions = displayOptions;
        apply();
    }

    public Toolbar getViewGroup() {
        return toolbar;
    }

    public int getDisplayOptions() {
        return displayOptions;
    }

    public void setDisplayOptions(int options) {
        displayOptions = options;
        apply();
    }

    /** The view goes into the Toolbar (with its own layout parameters when it has them). */
    public void setCustomView(View view) {
        if (customView != null && customView.getParent() == toolbar) {
            toolbar.removeView(customView);
        }
        customView = view;
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup.LayoutParams given = view.getLayoutParams() != null ? view.getLayoutParams()
                : new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        android.widget.Toolbar.LayoutParams lp = given instanceof ViewGroup.MarginLayoutParams
                ? new android.widget.Toolbar.LayoutParams((ViewGroup.MarginLayoutParams) given)
                : new android.widget.Toolbar.LayoutParams(given);
        if (given instanceof ActionBar.LayoutParams) {
            lp.gravity = ((ActionBar.LayoutParams) given).gravity;
        }
        // The view is added even with DISPLAY_SHOW_CUSTOM off and then hidden by apply(); the
        // library adds it only while that flag is set.
        toolbar.addView(view, lp);
        apply();
    }

    public View getCustomView() {
        return customView;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        apply();
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        apply();
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public void setBackgroundDrawable(Drawable d) {
        toolbar.setBackground(d);
    }

    private void apply() {
        if (customView != null) {
            customView.setVisibility((displayOptions & ActionBar.DISPLAY_SHOW_CUSTOM) != 0 ? View.VISIBLE : View.GONE);
        }
        boolean showTitle = (displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0;
        toolbar.setTitle(showTitle ? title : null);
        toolbar.setSubtitle(showTitle ? subtitle : null);
    }
}
