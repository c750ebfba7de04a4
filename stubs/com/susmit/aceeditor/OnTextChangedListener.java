// Stand-in for the AceEditor library's change listener: receives the whole text after each change.
package com.susmit.aceeditor;

public interface OnTextChangedListener {
    void onTextChanged(String text);
}
