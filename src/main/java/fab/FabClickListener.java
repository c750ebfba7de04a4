/*
 * Dispatches a click to one of several screens, chosen by the tag given at construction, and casts
 * the owner to the screen that tag belongs to. Tag 6 hands the click to the home screen's
 * preferences helper, 8 opens the project's file browser, and 9 runs the typed text as JavaScript
 * in the Run screen's WebView. Any other tag does nothing.
 */
package fab;

import android.view.View;
import android.widget.EditText;

import app.callback.ErrorCallback;
import app.host.ActivityHolder;

import com.calraren.htmleditor.HomeActivity;
import com.calraren.htmleditor.code_editor.CodeEditorActivity;
import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;

/** Click listener for single action buttons; the tag picks the owner and the action. */
public final class FabClickListener implements View.OnClickListener {
    public final Object owner;
    public final int tag;

    public FabClickListener(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        // The owner's type must match the tag, because a mismatched pair fails with a
        // ClassCastException at the cast.
        switch (this.tag) {
            case 6:
                ((HomeActivity) this.owner).prefsHelper.handleClick();
                return;
            case 8: {
                // The project's file browser; a file picked in it opens as a tab.
                CodeEditorActivity editor = (CodeEditorActivity) this.owner;
                editor.lifecycleHelper.builder = new ErrorCallback(new ActivityHolder(editor));
                editor.lifecycleHelper.show(editor.projectTitle);
                return;
            }
            case 9: {
                RunHTMLCodeActivity activity = (RunHTMLCodeActivity) this.owner;
                EditText input = activity.inputField;
                // The result callback is null, so the script's return value is dropped; the field
                // is cleared only after its text was read.
                activity.webView.evaluateJavascript(input.getText().toString(), null);
                input.setText("");
                return;
            }
            default:
                return;
        }
    }
}
