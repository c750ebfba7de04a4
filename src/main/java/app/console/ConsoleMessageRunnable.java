/*
 * run maps a WebView console message to a level and adds its source line number, then calls
 * append, which FabClickListener also calls directly. append adds one selectable TextView to the
 * activity's contentLayout, so the activity must be a RunHTMLCodeActivity and the call must be on
 * the UI thread.
 */
package app.console;

import android.app.Activity;
import android.graphics.Color;
import android.webkit.ConsoleMessage;
import android.widget.TextView;

import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;

/**
 * Adds a page's console message to the Run screen's console, on the UI thread.
 */
public final class ConsoleMessageRunnable implements Runnable {
    public final Activity activity;
    public final ConsoleMessage message;
    public final int kind;

    public ConsoleMessageRunnable(Activity activity, ConsoleMessage message, int kind) {
        this.activity = activity;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Levels other than ERROR and WARNING, such as LOG or DEBUG, stay at 0.
        int level = 0;
        if (message.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            level = 2;
        } else if (message.messageLevel() == ConsoleMessage.MessageLevel.WARNING) {
            level = 1;
        }
        append((RunHTMLCodeActivity) activity, message.message() + " (line " + message.lineNumber() + ")", level);
    }

    /** Level 0 is a log line, 1 a warning, 2 an error. */
    public static void append(RunHTMLCodeActivity activity, String text, int level) {
        TextView line = new TextView(activity);
        line.setText(text);
        line.setTextIsSelectable(true);
        // Level 0, or any other value, keeps the TextView's default colour.
        if (level == 2) {
            line.setTextColor(Color.rgb(0xD3, 0x2F, 0x2F));
        } else if (level == 1) {
            line.setTextColor(Color.rgb(0xE6, 0x8A, 0x00));
        }
        activity.contentLayout.addView(line);
    }
}
