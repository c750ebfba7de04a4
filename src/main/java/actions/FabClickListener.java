package actions;

import android.view.View;

import app.console.ConsoleMessageRunnable;

import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;

/**
 * The Run console's action button (9): runs the typed JavaScript in the page and prints the
 * command and its result in the console.
 */
public final class FabClickListener implements View.OnClickListener {
    public final Object owner;
    public final int action;

    public FabClickListener(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The owner must be the Run screen, or the cast throws.
        RunHTMLCodeActivity activity = (RunHTMLCodeActivity) owner;
        String command = activity.inputField.getText().toString();
        // Blank or whitespace-only input is ignored, and the field keeps its text.
        if (command.trim().isEmpty()) {
            return;
        }
        // The field is cleared before the command is echoed and run.
        activity.inputField.setText("");
        ConsoleMessageRunnable.append(activity, "> " + command, 0);
        // The result arrives later, on the UI thread, as a JSON-encoded string, e.g. "null" when
        // the command gives no value.
        activity.webView.evaluateJavascript(command, result -> ConsoleMessageRunnable.append(activity, result, 0));
    }
}
