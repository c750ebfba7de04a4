/*
 * Click listener whose action selects one toolbar command on the code editor activity. Several
 * commands find the AceEditor on the current page: the ViewPager2's current index picks a
 * MediaPreviewFragment from the tabs list, and a fixed view id is looked up in that fragment's
 * view. Save commands pass a SaveListener whose action decides the follow-up. Results are reported
 * through PreferenceHelper messages, or by a short Toast when cut, copy or paste fails.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.core.MenuController;
import app.editor.EditorActions;
import app.preview.MediaPreviewFragment;
import prefs.PreferenceHelper;

import com.calraren.htmleditor.code_editor.CodeEditorActivity;
import com.susmit.aceeditor.AceEditor;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.susmit.aceeditor.AceEditor.Theme;

public final class ToolbarClickListener
    implements android.view.View.OnClickListener
{
    public final CodeEditorActivity activity;
    public final int action;

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
        // Action 7 and any unlisted action undo; actions 0 and 8 redo.
        default:
            activity.tabSwitcher.undo();
            return;

        case 0:
            activity.tabSwitcher.redo();
            return;

        case 7:
            activity.tabSwitcher.undo();
            return;

        case 8:
            activity.tabSwitcher.redo();
            return;

        case 6:
            activity.confirmDialog.show();
            return;

        case 4:
            activity.fileDialog.show();
            return;

        case 2:
            // Action 2 passes SaveListener action 3, which updates last_modified on success;
            // action 3 passes action 2, which opens a project file after a successful save.
            activity.editorPageManager.save(new SaveListener(activity, 3));
            return;

        case 3:
            activity.editorPageManager.save(new SaveListener(activity, 2));
            return;

        case 9:
            EditorActions editoractions = activity.tabSwitcher;
            AceEditor aceeditor = (AceEditor)((MediaPreviewFragment)((ArrayList)editoractions.tabs).get(((ViewPager2)editoractions.pager).getCurrentItem())).O().findViewById(0x7f0a0034);
            // The editor gets focus before e() runs, and the message appears only if e() returns
            // without throwing.
            aceeditor.requestFocus();
            try
            {
                aceeditor.e();
                (new PreferenceHelper((CodeEditorActivity)editoractions.primary)).show(1, "All code has been successfully selected.");
                return;
            }
            catch (Exception exception)
            {
                // Unlike cut, copy and paste, a failure here is rethrown wrapped in a
                // RuntimeException instead of being shown as a Toast.
                throw new RuntimeException(exception);
            }

        case 10:
            EditorActions editoractions1 = activity.tabSwitcher;
            AceEditor aceeditor1 = (AceEditor)((MediaPreviewFragment)((ArrayList)editoractions1.tabs).get(((ViewPager2)editoractions1.pager).getCurrentItem())).O().findViewById(0x7f0a0034);
            // Empties the editor text directly, without a try block, then reports it.
            aceeditor1.setText("");
            (new PreferenceHelper((CodeEditorActivity)editoractions1.primary)).show(1, "All code has been successfully cleared.");
            return;

        case 11:
            EditorActions editoractions2 = activity.tabSwitcher;
            CodeEditorActivity codeeditoractivity = (CodeEditorActivity)editoractions2.primary;
            int i = ((ViewPager2)editoractions2.pager).getCurrentItem();
            AceEditor aceeditor2 = (AceEditor)((MediaPreviewFragment)((ArrayList)editoractions2.tabs).get(i)).O().findViewById(0x7f0a0034);
            try
            {
                // If b() throws, "Cannot Cut." replaces the success message; copy and paste follow
                // the same pattern with a() and c().
                aceeditor2.b();
                (new PreferenceHelper(codeeditoractivity)).show(1, "The code has been successfully cut.");
                return;
            }
            catch (Exception exception1)
            {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(codeeditoractivity, "Cannot Cut.", 0).show();
            }
            return;

        case 12:
            EditorActions editoractions3 = activity.tabSwitcher;
            CodeEditorActivity codeeditoractivity1 = (CodeEditorActivity)editoractions3.primary;
            int j = ((ViewPager2)editoractions3.pager).getCurrentItem();
            AceEditor aceeditor3 = (AceEditor)((MediaPreviewFragment)((ArrayList)editoractions3.tabs).get(j)).O().findViewById(0x7f0a0034);
            try
            {
                aceeditor3.a();
                (new PreferenceHelper(codeeditoractivity1)).show(1, "The code has been successfully copied.");
                return;
            }
            catch (Exception exception2)
            {
                Toast.makeText(codeeditoractivity1, "Cannot Copy.", 0).show();
            }
            return;

        case 13:
            EditorActions editoractions4 = activity.tabSwitcher;
            CodeEditorActivity codeeditoractivity2 = (CodeEditorActivity)editoractions4.primary;
            int k = ((ViewPager2)editoractions4.pager).getCurrentItem();
            AceEditor aceeditor4 = (AceEditor)((MediaPreviewFragment)((ArrayList)editoractions4.tabs).get(k)).O().findViewById(0x7f0a0034);
            try
            {
                aceeditor4.c();
                (new PreferenceHelper(codeeditoractivity2)).show(1, "The code has been successfully pasted.");
                return;
            }
            catch (Exception exception3)
            {
                Toast.makeText(codeeditoractivity2, "Cannot Paste.", 0).show();
            }
            return;

        case 14:
            CodeEditorActivity codeeditoractivity3 = activity;
            // The confirm dialog is hidden before the picker is shown.
            codeeditoractivity3.confirmDialog.hide();
            app.colorpicker.ColorPickerDialog colorpicker = app.colorpicker.ColorPickerDialog.builder().create();
            // The listener's onColorChosen inserts the chosen colour into the current editor.
            colorpicker.colorListener = new SaveListener(codeeditoractivity3, 1);
            colorpicker.W(codeeditoractivity3.n(), "ColorPicker");
            return;

        case 15:
            CodeEditorActivity codeeditoractivity4 = activity;
            codeeditoractivity4.confirmDialog.hide();
            MenuController menucontroller = codeeditoractivity4.permissionManager;
            String as[] = (String[])menucontroller.permissions;
            // i1 starts at 1 and stays 1 only while each permission is granted
            // (checkSelfPermission returns 0, PERMISSION_GRANTED); after one fails, && skips the
            // rest. [A granted, B denied] ends at 0, and an empty list leaves 1.
            int i1 = 1;
            int l = 0;
            for (int j1 = as.length; l < j1;)
            {
                String s = as[l];
                if (i1 != 0 && ContextCompat.checkSelfPermission((AppCompatActivity)menucontroller.activity, s) == 0)
                {
                    i1 = 1;
                } else
                {
                    i1 = 0;
                }
                l++;
            }

            // If any permission is missing, the full list is requested with request code 2 and the
            // file action does not run; otherwise fileActionController.execute() runs at once.
            if (i1 == 0)
            {
                MenuController menucontroller1 = activity.permissionManager;
                ActivityCompat.a((AppCompatActivity)menucontroller1.activity, (String[])menucontroller1.permissions, 2);
                return;
            } else
            {
                activity.fileActionController.execute();
                return;
            }

        case 5:
            activity.settingsDialog.show();
            return;

        case 1:
            CodeEditorActivity codeeditoractivity5 = activity;
            ArrayList arraylist = (ArrayList)codeeditoractivity5.editorSession.fragments;
            int l1 = arraylist.size();
            // Each fragment whose v() returns true gets the defaults, so the stored settings and
            // spinner selections are rewritten once per such fragment; when none qualify, nothing
            // changes.
            for (int i2 = 0; i2 < l1; i2++)
            {
                Fragment fragment = (MediaPreviewFragment)arraylist.get(i2);
                if (fragment.v())
                {
                    // Reset the editor theme and font size to their defaults
                    AceEditor aceeditor5 = (AceEditor)fragment.O().findViewById(0x7f0a0034);
                    // The name is set first so the theme lookup, the saved preference and the
                    // spinner position all use the same key.
                    codeeditoractivity5.editorThemeName = "IDLE_FINGERS";
                    Theme editortheme = (Theme)codeeditoractivity5.themeByName.get("IDLE_FINGERS");
                    aceeditor5.setTheme(editortheme);
                    codeeditoractivity5.settingsStore.putString("settings_editor_theme", codeeditoractivity5.editorThemeName);
                    codeeditoractivity5.themeSpinner.setSelection(codeeditoractivity5.themeAdapter.getPosition(codeeditoractivity5.editorThemeName));
                    codeeditoractivity5.editorFontSizeName = "14";
                    // parseInt turns "14" into the int 14 for setFontSize.
                    aceeditor5.setFontSize(Integer.parseInt("14"));
                    codeeditoractivity5.settingsStore.putString("settings_editor_fontsize", codeeditoractivity5.editorFontSizeName);
                    codeeditoractivity5.fontSizeSpinner.setSelection(codeeditoractivity5.fontSizeAdapter.getPosition(codeeditoractivity5.editorFontSizeName));
                }
            }

            return;
        }
    }

    public ToolbarClickListener(CodeEditorActivity codeeditoractivity, int i)
    {
        action = i;
        activity = codeeditoractivity;
    }
}
