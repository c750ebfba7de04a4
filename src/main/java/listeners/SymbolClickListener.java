package listeners;

import android.view.View;

import helpers.SymbolBarBuilder;

import com.calraren.htmleditor.code_editor.CodeEditorActivity;

/**
 * A symbol key (kind 7): inserts its text into the editor of the current tab.
 */
public final class SymbolClickListener implements View.OnClickListener {
    public final int kind;
    public final SymbolBarBuilder config;
    public final String text;

    public SymbolClickListener(int kind, SymbolBarBuilder config, String text) {
        this.kind = kind;
        this.config = config;
        this.text = text;
    }

    /**
     * The owner must be a CodeEditorActivity. The symbol is inserted with an empty second text.
     */
    @Override
    public final void onClick(View view) {
        ((CodeEditorActivity) config.activity).tabSwitcher.insertText(text, "");
    }
}
