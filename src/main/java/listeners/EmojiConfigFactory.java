package listeners;

import com.jkcarino.rtexteditorview.RTextEditorView;

/** Text-change callback of the rich-text editor; kind 9 keeps no state and ignores the change. */
public final class EmojiConfigFactory implements RTextEditorView.OnTextChangeListener {
    public final int kind;

    public EmojiConfigFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Every change is ignored, whatever the kind, and nothing is kept.
     */
    @Override
    public final void onTextChanged(String text) {
    }
}
