package app.preview;

import androidx.viewpager2.adapter.c_2;

import com.calraren.htmleditor.code_editor.CodeEditorActivity;

import java.util.ArrayList;

/**
 * Pager adapter over the editor's open tabs; the page count follows the list size.
 */
public final class CodeFilePagerAdapter extends c_2 {
    public final ArrayList tabs;

    /**
     * The list is kept by reference, so its changes show up in the count.
     */
    public CodeFilePagerAdapter(CodeEditorActivity codeEditorActivity, ArrayList arrayList) {
        super(codeEditorActivity);
        this.tabs = arrayList;
    }

    @Override
    public final int a() {
        return this.tabs.size();
    }
}
