// Stand-in for com.jkcarino.rtexteditorview.RTextEditorView: a WebView rich-text editor that keeps and shows its HTML and runs the editor commands the app sends.
package com.jkcarino.rtexteditorview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike the library, which edits inside its own editor page, this stub keeps the document as a
 * string, reloads the whole page after each change and holds undo and redo itself, so the shown
 * page carries no editor script.
 */
public class RTextEditorView extends WebView {

    public interface OnTextChangeListener {
        void onTextChanged(String html);
    }

    private static final Pattern BODY_TAG = Pattern.compile("<body\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE_ATTR = Pattern.compile("\\s*style\\s*=\\s*\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private final ArrayDeque<String> undoStack = new ArrayDeque<>();
    private final ArrayDeque<String> redoStack = new ArrayDeque<>();
    private String html = "";
    private OnTextChangeListener textChangeListener;
    private boolean incognitoModeEnabled;
    private int textColor = Color.BLACK;
    private int textBackgroundColor = Color.TRANSPARENT;

    public RTextEditorView(Context context) {
        this(context, null);
    }

    public RTextEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        render();
    }

    // New content starts a fresh edit history.
    public void setHtml(String newHtml) {
        undoStack.clear();
        redoStack.clear();
        show(newHtml == null ? "" : newHtml);
    }

    public String getHtml() {
        return html;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setIncognitoModeEnabled(boolean enabled) {
        incognitoModeEnabled = enabled;
    }

    public boolean isIncognitoModeEnabled() {
        return incognitoModeEnabled;
    }

    // Incognito mode asks the keyboard not to learn from what is typed.
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (incognitoModeEnabled) {
            outAttrs.imeOptions |= EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING;
        }
        return connection;
    }

    public void setTextColor(int color) {
        textColor = color;
        styleBody("color", color);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextBackgroundColor(int color) {
        textBackgroundColor = color;
        styleBody("background-color", color);
    }

    public int getTextBackgroundColor() {
        return textBackgroundColor;
    }

    // Runs an editor command given as "javascript:name(args);": undo(), redo(),
    // insertLink('text','url') and insertTable('COLSxROWS') change the kept HTML; anything else goes to the page.
    public void a(String script) {
        String command = script.trim();
        if (command.startsWith("javascript:")) {
            command = command.substring("javascript:".length()).trim();
        }
        while (command.endsWith(";")) {
            command = command.substring(0, command.length() - 1).trim();
        }
        int open = command.indexOf('(');
        if (open < 0 || !command.endsWith(")")) {
            loadUrl(script);
            return;
        }
        String name = command.substring(0, open).trim();
        List<String> args = parseStringArgs(command.substring(open + 1, command.length() - 1));
        switch (name) {
            case "undo":
                if (!undoStack.isEmpty()) {
                    redoStack.push(html);
                    show(undoStack.pop());
                }
                break;
            case "redo":
                if (!redoStack.isEmpty()) {
                    undoStack.push(html);
                    show(redoStack.pop());
                }
                break;
            case "insertLink":
                if (args.size() == 2) {
                    String text = args.get(0).isEmpty() ? args.get(1) : args.get(0);
                    edit("<a href=\"" + TextUtils.htmlEncode(args.get(1)) + "\">" + TextUtils.htmlEncode(text) + "</a>");
                }
                break;
            case "insertTable":
                if (args.size() == 1) {
                    insertTable(args.get(0));
                }
                break;
            // Other commands, such as bold, reach a page with no editor functions, so they change
            // nothing unless the kept HTML itself defines them.
            default:
                loadUrl(script);
        }
    }

    private void insertTable(String size) {
        String[] parts = size.toLowerCase(Locale.ROOT).split("x");
        if (parts.length != 2) {
            return;
        }
        int cols;
        int rows;
        try {
            cols = Integer.parseInt(parts[0].trim());
            rows = Integer.parseInt(parts[1].trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (cols <= 0 || rows <= 0) {
            return;
        }
        StringBuilder table = new StringBuilder("<table border=\"1\" style=\"border-collapse:collapse\">");
        for (int r = 0; r < rows; r++) {
            table.append("<tr>");
            for (int c = 0; c < cols; c++) {
                table.append("<td><br></td>");
            }
            table.append("</tr>");
        }
        edit(table.append("</table>").toString());
    }

    // Inserts a fragment at the end of the body, as the cursor sits there without a selection.
    private void edit(String fragment) {
        int bodyEnd = html.toLowerCase(Locale.ROOT).lastIndexOf("</body>");
        int at = bodyEnd >= 0 ? bodyEnd : html.length();
        undoStack.push(html);
        redoStack.clear();
        show(html.substring(0, at) + fragment + html.substring(at));
    }

    // With no selection the colour applies to the whole text: the body's style property is set, or replaced.
    private void styleBody(String property, int color) {
        String doc = BODY_TAG.matcher(html).find() ? html : "<body>" + html + "</body>";
        Matcher body = BODY_TAG.matcher(doc);
        body.find();
        String attrs = body.group(1);
        Matcher style = STYLE_ATTR.matcher(attrs);
        boolean styled = style.find();
        // The colour always goes on the body as a whole, because no selection is ever read from
        // the page.
        String css = styled ? style.group(1).replaceAll("(?i)(?<![\\w-])" + property + "\\s*:[^;]*;?\\s*", "").trim() : "";
        css += (css.isEmpty() || css.endsWith(";") ? "" : ";") + property + ":"
                + String.format(Locale.ROOT, "#%06x", color & 0xffffff) + ";";
        String newAttrs = styled ? attrs.substring(0, style.start()) + " style=\"" + css + "\"" + attrs.substring(style.end())
                : attrs + " style=\"" + css + "\"";
        undoStack.push(html);
        redoStack.clear();
        show(doc.substring(0, body.start(1)) + newAttrs + doc.substring(body.end(1)));
    }

    private void show(String newHtml) {
        // What the page shows is never read back, so getHtml and the listener see only HTML built
        // by this class.
        boolean changed = !newHtml.equals(html);
        html = newHtml;
        render();
        if (changed && textChangeListener != null) {
            textChangeListener.onTextChanged(html);
        }
    }

    private void render() {
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    // Reads the single-quoted JavaScript string literals of an argument list.
    private static List<String> parseStringArgs(String list) {
        List<String> args = new ArrayList<>();
        int i = 0;
        while (i < list.length()) {
            char ch = list.charAt(i);
            if (ch != '\'') {
                i++;
                continue;
            }
            StringBuilder value = new StringBuilder();
            i++;
            while (i < list.length() && list.charAt(i) != '\'') {
                char cur = list.charAt(i);
                if (cur == '\\' && i + 1 < list.length()) {
                    char next = list.charAt(++i);
                    value.append(next == 'n' ? '\n' : next == 'r' ? '\r' : next);
                } else {
                    value.append(cur);
                }
                i++;
            }
            args.add(value.toString());
            i++;
        }
        return args;
    }
}
