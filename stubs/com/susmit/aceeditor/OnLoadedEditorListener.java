// Stand-in for the AceEditor library's load listener: told once the editor is ready for text and settings.
package com.susmit.aceeditor;

public interface OnLoadedEditorListener {
    void onCreate();
}
