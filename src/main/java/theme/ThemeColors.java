/*
 * Looks up three colours from the current activity theme's attributes for drawing list items, and
 * keeps the position of the selected item.
 */
package theme;

import android.app.Activity;
import android.util.TypedValue;

import com.calraren.htmleditor.R;

/**
 * Reads the selection colours of the screen's theme, and remembers which item of a list is
 * selected.
 */
public final class ThemeColors {
    public final Object context;
    public final Object typedValue;
    /**
     * -1 means no item is selected.
     */
    public int selectedPosition = -1;

    public ThemeColors(Activity activity) {
        this.context = activity;
        this.typedValue = new TypedValue();
    }

    private int resolve(int attr) {
        TypedValue value = new TypedValue();
        ((Activity) context).getTheme().resolveAttribute(attr, value, true);
        // The attribute is resolved with references followed, and data is read as the colour.
        return value.data;
    }

    public final int selectedBackgroundColor() {
        return resolve(R.attr.app_highlight_color);
    }

    public final int selectedTextColor() {
        return resolve(R.attr.app_primary_color);
    }

    public final int defaultTextColor() {
        return resolve(R.attr.app_text_color);
    }

    /**
     * Only stores the position; no view is redrawn here.
     */
    public final void select(int position) {
        selectedPosition = position;
    }
}
