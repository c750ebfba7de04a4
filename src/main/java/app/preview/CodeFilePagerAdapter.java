/*
 * Supplies ViewPager2 pages from a list handed in by the caller, which is held by reference rather
 * than copied: a() returns the list's current size, and createFragment returns the element at the
 * given position cast to Fragment, so every element must be a Fragment.
 */
package app.preview;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calraren.htmleditor.code_editor.CodeEditorActivity;

import java.util.ArrayList;

public final class CodeFilePagerAdapter extends FragmentStateAdapter {
    public final ArrayList tabs;

    public CodeFilePagerAdapter(CodeEditorActivity codeEditorActivity, ArrayList arrayList) {
        super(codeEditorActivity);
        this.tabs = arrayList;
    }

    @Override
    public final int a() {
        return this.tabs.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) this.tabs.get(position);
    }
}
