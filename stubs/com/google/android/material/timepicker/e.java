// Stand-in for an internal Material time-picker class; copied library code calls its m(), which does nothing here.
package com.google.android.material.timepicker;

public class e {
    public void m() {
    }
}
