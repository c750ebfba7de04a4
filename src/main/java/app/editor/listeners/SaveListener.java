/*
 * Callback whose action picks its job: padding a view for window insets, reporting a save outcome,
 * or taking a colour from the picker. For action 2 a successful save is followed by opening a
 * project path through dialogHelper. For action 3 or any other value, a successful save writes the
 * current date into the project's last_modified column. Each save path shows a success or failure
 * message through preferenceHelper.
 */
package app.editor.listeners;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Rect;
import android.view.View;

import app.listeners.AppStateHelper;
import app.preview.MediaPreviewFragment;
import app.project.ProjectDatabase;

import com.calraren.htmleditor.code_editor.CodeEditorActivity;

import java.util.ArrayList;

public final class SaveListener
    implements OnApplyWindowInsetsListener, colorpicker.ColorChooserListener
{
    public final CodeEditorActivity activity;
    public final int action;

    // Pads the view by the side and bottom insets, using the visible frame's top as top padding
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowinsets)
    {
        // Only insets.a, insets.c and insets.d are read; setPadding's order (left, top, right,
        // bottom) puts c on the right and d on the bottom.
        Insets insets = windowinsets.a.f(519);
        int left = insets.a;
        View view1 = activity.appHelper.activity.getWindow().getDecorView();
        Rect rect = new Rect();
        view1.getWindowVisibleDisplayFrame(rect);
        view.setPadding(left, rect.top, insets.c, insets.d);
        // The insets object is returned as it was received.
        return windowinsets;
    }

    public final void onSaveResult(boolean flag)
    {
        switch (action)
        {
        default:
            break;

        case 2:
            if (flag)
            {
                activity.preferenceHelper.show(2, "Code has been saved successfully.");
                // The current pager position picks the fragment whose file name is used.
                int i = activity.editorPager.getCurrentItem();
                String s = ((MediaPreviewFragment)((ArrayList)activity.editorSession.fragments).get(i)).fileName;
                // File type 1 opens projectTitle/fileName, such as "site/about.html"; any other
                // type opens projectTitle/index.html.
                if (AppStateHelper.getFileType(s) == 1)
                {
                    activity.dialogHelper.open((new StringBuilder()).append(activity.projectTitle).append("/").append(s).toString(), 1, false);
                    return;
                } else
                {
                    activity.dialogHelper.open((new StringBuilder()).append(activity.projectTitle).append("/index.html").toString(), 1, false);
                    return;
                }
            } else
            {
                activity.preferenceHelper.show(2, "Failed to save the code.");
                return;
            }

        case 3:
            break;
        }
        if (flag)
        {
            SQLiteOpenHelper helper = activity.projectRepository;
            String as[] = new String[1];
            int projectId = activity.projectId;
            ContentValues values = new ContentValues();
            values.put("last_modified", ProjectDatabase.currentDate());
            // Updates only the user_projects row whose id matches projectId, bound as a string
            // argument, and closes the database afterwards.
            SQLiteDatabase database = helper.getWritableDatabase();
            as[0] = String.valueOf(projectId);
            database.update("user_projects", values, "id=?", as);
            database.close();
            activity.preferenceHelper.show(2, "Code has been saved successfully.");
            return;
        } else
        {
            activity.preferenceHelper.show(2, "Failed to save the code.");
            return;
        }
    }

    /**
     * Action 1 answers the colour picker: the chosen colour is inserted into the editor as
     * #RRGGBB.
     */
    public final void onColorChosen(int dialogId, int color)
    {
        // Runs whatever action and dialogId are; the mask drops the alpha byte, so 0xFF3366CC
        // becomes "#3366CC".
        activity.tabSwitcher.insertText(String.format("#%06X", 0xFFFFFF & color), "Color inserted successfully.");
    }

    public SaveListener(CodeEditorActivity codeeditoractivity, int i)
    {
        action = i;
        activity = codeeditoractivity;
    }
}
