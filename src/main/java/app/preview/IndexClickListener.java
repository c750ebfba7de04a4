/*
 * Click handler that forwards the position fixed at construction to the select method of a
 * ThemeColors instance, so each selectable item needs its own listener.
 */
package app.preview;

import android.view.View;

import theme.ThemeColors;

public final class IndexClickListener implements View.OnClickListener {
    public final int position;
    public final ThemeColors selector;

    public IndexClickListener(ThemeColors themeColors, int i) {
        this.selector = themeColors;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.selector.select(this.position);
    }
}
