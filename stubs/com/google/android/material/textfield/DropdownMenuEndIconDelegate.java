// Stand-in for the Material drop-down end icon of a TextInputLayout: the drop-down field and whether its popup shows
// (fields named as the copied code uses them); there is no icon to turn here.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView dropdownView;
    public boolean popupShowing;

    public void updateDropdownIcon(boolean showing) {
    }
}
