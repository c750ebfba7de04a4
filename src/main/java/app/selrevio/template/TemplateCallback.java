package app.selrevio.template;

import app.preview.MediaPreviewFragment;

import com.calraren.htmleditor.code_editor.CodeEditorActivity;
import com.susmit.aceeditor.OnTextChangedListener;

import java.util.HashMap;
import java.util.Objects;

/**
 * Kind 27 listens to an editor tab's text: a text that differs from the file's saved content marks
 * the tab unsaved ("name *"), the same text clears the mark. Kind 5 runs its target.
 */
public final class TemplateCallback implements Runnable, OnTextChangedListener {
    public final Object fragment;
    public final int kind;

    public TemplateCallback(Object target, int kind) {
        this.fragment = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((Runnable) fragment).run();
    }

    @Override
    public final void onTextChanged(String text) {
        MediaPreviewFragment page = (MediaPreviewFragment) fragment;
        // Stored content is normalised: literal \n becomes a newline, \" becomes a quote and CRLF
        // becomes LF, so "a\\nb" stored matches "a\nb" typed.
        String stored = page.fileContent.replace("\\n", "\n").replace("\\\"", "\"").replace("\r\n", "\n");
        boolean unsaved = !Objects.equals(text.replace("\\\"", "\"").replace("\r\n", "\n"), stored);
        // Outside the code editor, or with no file name, only autoPlay changes.
        if (page.getActivity() instanceof CodeEditorActivity && page.fileName != null) {
            CodeEditorActivity activity = (CodeEditorActivity) page.getActivity();
            HashMap flags = (HashMap) activity.editorSession.unsavedFlags;
            // Only files already tracked are updated; an unknown name adds no entry.
            if (flags.containsKey(page.fileName)) {
                flags.put(page.fileName, unsaved);
                activity.editorSession.updateTabTitles();
            }
        }
        // autoPlay follows the unsaved state on every change.
        page.autoPlay = unsaved;
    }
}
