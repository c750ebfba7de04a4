package codeeditor;

import android.view.View;

import app.preview.MediaPreviewFragment;

import java.util.function.Consumer;

/**
 * Kind 1 asks each open text page's editor for its current text before a save.
 */
public final class EditorConsumer implements Consumer<Object> {
    public final int kind;

    public EditorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object page) {
        // Every page passed in must be a MediaPreviewFragment, or the cast throws.
        MediaPreviewFragment fragment = (MediaPreviewFragment) page;
        // Pages without an editor, or with it hidden, get no text request.
        if (fragment.codeEditor != null && fragment.codeEditor.getVisibility() == View.VISIBLE) {
            fragment.codeEditor.requestText();
        }
    }
}
