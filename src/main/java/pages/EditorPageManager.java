/*
 * Saves pages asynchronously as a chain. Each visible editor is asked for its text, and the
 * answer's callback writes the file and then resumes the scan at the next page, so only one
 * request is outstanding at a time. Pages whose editor is missing or hidden are skipped. finish
 * re-enables the buttons and, on success, clears every unsaved flag and refreshes the tab titles
 * before the listener hears the outcome.
 */
package pages;

import android.os.Environment;
import android.util.Log;
import android.view.View;

import app.editor.listeners.SaveListener;
import app.preview.MediaPreviewFragment;

import com.calraren.htmleditor.code_editor.CodeEditorActivity;
import com.susmit.aceeditor.AceEditor;
import com.susmit.aceeditor.ResultReceivedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Saves the code editor's open text pages to their files under
 * Documents/&lt;project&gt;/, one page after the other, and then reports to the given listener.
 * The save buttons stay disabled while a save runs.
 */
public final class EditorPageManager {
    public final CodeEditorActivity activity;
    public final int projectId;
    public final ArrayList pages;
    public final List buttons;

    public EditorPageManager(CodeEditorActivity activity, int projectId, ArrayList pages, List buttons) {
        this.activity = activity;
        this.projectId = projectId;
        this.pages = pages;
        this.buttons = buttons;
    }

    public final void save(SaveListener listener) {
        setButtonsEnabled(false);
        saveFrom(0, listener);
    }

    private void saveFrom(int index, SaveListener listener) {
        while (index < pages.size()) {
            MediaPreviewFragment page = (MediaPreviewFragment) pages.get(index);
            AceEditor editor = page.codeEditor;
            if (editor != null && editor.getVisibility() == View.VISIBLE) {
                final int next = index + 1;
                final String fileName = page.fileName;
                // The editor's current result listener is kept and restored as soon as the text
                // arrives, so the save borrows the callback for a single answer.
                final ResultReceivedListener previous = editor.d;
                editor.setResultReceivedListener((requestId, results) -> {
                    editor.setResultReceivedListener(previous);
                    // An empty or null answer is written as an empty file instead of failing the
                    // save.
                    String text = results.length > 0 && results[0] != null ? results[0] : "";
                    if (writeFile(fileName, text)) {
                        saveFrom(next, listener);
                    } else {
                        // The first failed write stops the chain, so later pages stay unsaved and
                        // the listener gets false.
                        finish(listener, false);
                    }
                });
                editor.requestText();
                // The loop resumes only inside the callback, through saveFrom(next).
                return;
            }
            index++;
        }
        // This is also reached at once when no page is visible, so a save with nothing to write
        // still reports true.
        finish(listener, true);
    }

    private boolean writeFile(String fileName, String text) {
        File projectDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), activity.projectTitle);
        // The project folder is created on first use, and if it is missing and cannot be created,
        // the page fails.
        if (!projectDir.exists() && !projectDir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(projectDir, fileName))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            Log.e("aloask-log", "Failed to save " + fileName, e);
            return false;
        }
    }

    private void finish(SaveListener listener, boolean saved) {
        setButtonsEnabled(true);
        if (saved) {
            HashMap flags = (HashMap) activity.editorSession.unsavedFlags;
            for (Object name : flags.keySet()) {
                flags.put(name, false);
            }
            activity.editorSession.updateTabTitles();
        }
        listener.onSaveResult(saved);
    }

    private void setButtonsEnabled(boolean enabled) {
        for (Object button : buttons) {
            ((View) button).setEnabled(enabled);
        }
    }
}
