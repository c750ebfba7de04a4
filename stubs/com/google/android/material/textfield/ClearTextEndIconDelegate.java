// Stand-in for the Material clear-text end icon of a TextInputLayout; this TextInputLayout shows no end icons,
// so it only keeps whether the icon should show.
package com.google.android.material.textfield;

public class ClearTextEndIconDelegate {
    private boolean iconVisible;

    public void setIconVisible(boolean visible) {
        iconVisible = visible;
    }
}
