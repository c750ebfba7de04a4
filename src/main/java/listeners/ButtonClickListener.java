/*
 * Routes one click by owner type and action code. A code editor owner gets a new
 * ToolbarClickListener built with the same action. Any other owner is treated as the Run screen,
 * and the action decides what happens to its WebView, console dialog and console lines. Unknown
 * codes do nothing.
 */
package listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;
import android.widget.TextView;

import app.editor.listeners.ToolbarClickListener;

import com.calraren.htmleditor.code_editor.CodeEditorActivity;
import com.calraren.htmleditor.code_editor.run_html_code.RunHTMLCodeActivity;
import com.calraren.htmleditor.features.view_source_code.ViewSourceActivity;

/**
 * Toolbar and dialog buttons of the code editor and of the Run screen. The code editor's actions
 * are those of {@link ToolbarClickListener}; the Run screen's are: 0 reload, 1 open the local
 * server in a browser, 2 back, 3 console, 4 print, 5 close the console, 6 view source,
 * 7 clear the console, 8 copy the console.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final int action;

    public ButtonClickListener(Object owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The code editor check comes first; an owner that is neither screen fails at the Run
        // screen cast below.
        if (owner instanceof CodeEditorActivity) {
            new ToolbarClickListener((CodeEditorActivity) owner, action).onClick(view);
            return;
        }
        RunHTMLCodeActivity activity = (RunHTMLCodeActivity) owner;
        switch (action) {
            case 0:
                // Hides the error panel and brings back the WebView that PageViewClient swapped
                // out on a failed main-page load, and only then reloads.
                activity.containerLayout.setVisibility(View.GONE);
                activity.webView.setVisibility(View.VISIBLE);
                activity.webView.reload();
                return;
            case 1:
                int port = ((SharedPreferences) activity.preferencesHolder.preferences).getInt("settings_external_browser_port_number", 0);
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:" + port)));
                return;
            case 2:
                activity.finish();
                return;
            case 3:
                activity.loadingDialog.show();
                return;
            case 4:
                PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
                // The same title names both the print job and the document adapter, and the
                // returned job is kept on the activity.
                activity.printJob = printManager.print(activity.displayTitle, activity.webView.createPrintDocumentAdapter(activity.displayTitle), new PrintAttributes.Builder().build());
                return;
            case 5:
                activity.loadingDialog.dismiss();
                return;
            case 6:
                Intent intent = new Intent(activity, ViewSourceActivity.class);
                intent.putExtra("website_address", activity.websiteAddress);
                activity.startActivity(intent);
                return;
            case 7:
                activity.contentLayout.removeAllViews();
                return;
            case 8:
                StringBuilder text = new StringBuilder();
                // Only TextView children are copied, each followed by a newline, so console lines
                // "a" and "b" give "a\nb\n"; other child views are skipped.
                for (int i = 0; i < activity.contentLayout.getChildCount(); i++) {
                    View child = activity.contentLayout.getChildAt(i);
                    if (child instanceof TextView) {
                        text.append(((TextView) child).getText()).append('\n');
                    }
                }
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Replaces the clipboard's primary clip with a plain-text clip labeled console.
                clipboard.setPrimaryClip(ClipData.newPlainText("console", text.toString()));
                return;
            default:
        }
    }
}
