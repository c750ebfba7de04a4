// Stand-in for com.susmit.aceeditor.AceEditor: a WebView code editor that keeps its text, selection, undo history and settings in fields and shows the text.
package com.susmit.aceeditor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.Map;

/**
 * Unlike the library, no Ace page is loaded: the text is drawn as escaped preformatted HTML, so
 * mode, autocomplete and snippets are only stored and change nothing shown, and undo, redo and
 * selection are kept in fields here rather than in the page.
 */
public class AceEditor extends WebView {

    public enum Theme {
        AMBIANCE, CHAOS, CHROME, CLOUDS, CLOUDS_MIDNIGHT, COBALT, CRIMSON_EDITOR, DAWN, DRACULA, DREAMWEAVER,
        ECLIPSE, GITHUB, GOB, GRUVBOX, IDLE_FINGERS, IPLASTIC, KATZENMILCH, KR_THEME, KUROIR, MERBIVORE,
        MERBIVORE_SOFT, MONO_INDUSTRIAL, MONOKAI, PASTEL_ON_DARK, SOLARIZED_DARK, SOLARIZED_LIGHT, SQLSERVER,
        TERMINAL, TEXTMATE, TOMORROW, TOMORROW_NIGHT, TOMORROW_NIGHT_BLUE, TOMORROW_NIGHT_BRIGHT,
        TOMORROW_NIGHT_EIGHTIES, TWILIGHT, VIBRANT_INK, XCODE
    }

    public enum Mode {
        HTML, CSS, JavaScript, JSON, Markdown, Text
    }

    // Fields the library's own touch and JS-bridge helpers use: last touch point (w, x), long-press
    // popup switch (y) and popup (a), the host context (f), request id (z) and result listener (d).
    public float w;
    public float x;
    public boolean y;
    public PopupWindow a;
    public Context f;
    public int z;
    public ResultReceivedListener d;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<String> undoStack = new ArrayDeque<>();
    private final ArrayDeque<String> redoStack = new ArrayDeque<>();
    private String text = "";
    private int selectionStart;
    private int selectionEnd;
    private Theme theme = Theme.TEXTMATE;
    private Mode mode = Mode.Text;
    private int fontSize = 14;
    private boolean softWrap;
    private boolean autoComplete;
    private boolean enableSnippets;
    private boolean readOnly;
    private OnTextChangedListener textChangedListener;

    public AceEditor(Context context) {
        this(context, null);
    }

    public AceEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        f = context;
        render();
    }

    // There is no page to load: the editor is ready at once, and the listener hears so on the main thread.
    public void setOnLoadedEditorListener(OnLoadedEditorListener listener) {
        if (listener != null) {
            mainHandler.post(listener::onCreate);
        }
    }

    // The one editor command that changes the text, editor.insert("..."), is applied at the cursor.
    @Override
    public void loadUrl(String url) {
        String insert = "javascript:editor.insert(\"";
        if (url.startsWith(insert) && url.endsWith("\");")) {
            String literal = url.substring(insert.length(), url.length() - 3);
            StringBuilder value = new StringBuilder();
            for (int i = 0; i < literal.length(); i++) {
                char c = literal.charAt(i);
                if (c == '\\' && i + 1 < literal.length()) {
                    c = literal.charAt(++i);
                    c = c == 'n' ? '\n' : c == 't' ? '\t' : c;
                }
                value.append(c);
            }
            if (!readOnly) {
                replaceRange(selectionStart, selectionEnd, value.toString());
            }
            return;
        }
        // Any other editor script goes to a page with no Ace editor in it, so it has no effect.
        super.loadUrl(url);
    }

    // The app passes null headers, so they are declared optional here.
    @Override
    public void loadUrl(String url, @Nullable Map<String, String> additionalHttpHeaders) {
        if (additionalHttpHeaders == null) {
            super.loadUrl(url);
        } else {
            super.loadUrl(url, additionalHttpHeaders);
        }
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        textChangedListener = listener;
    }

    // The copied text-change bridge reads the listener back as editor.listener.
    public OnTextChangedListener getListener() {
        return textChangedListener;
    }

    public void setResultReceivedListener(ResultReceivedListener listener) {
        d = listener;
    }

    // Answers at once with the kept text, under the current request id z.
    public void requestText() {
        if (d != null) {
            // The answer comes before this call returns, unlike the library, which answers later
            // through its JavaScript bridge.
            d.log(z, text);
        }
    }

    public void setText(String newText) {
        replaceRange(0, text.length(), newText == null ? "" : newText);
    }

    public String getText() {
        return text;
    }

    public String getSelectedText() {
        return text.substring(selectionStart, selectionEnd);
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
        render();
    }

    public Theme getTheme() {
        return theme;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        render();
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setSoftWrap(boolean softWrap) {
        this.softWrap = softWrap;
        render();
    }

    public boolean isSoftWrap() {
        return softWrap;
    }

    public void setAutoComplete(boolean autoComplete) {
        this.autoComplete = autoComplete;
    }

    public boolean isAutoComplete() {
        return autoComplete;
    }

    public void setEnableSnippets(boolean enableSnippets) {
        this.enableSnippets = enableSnippets;
    }

    public boolean isEnableSnippets() {
        return enableSnippets;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    // copy
    public void a() {
        if (selectionEnd > selectionStart) {
            clipboard().setPrimaryClip(ClipData.newPlainText("code", getSelectedText()));
        }
    }

    // cut
    public void b() {
        if (readOnly || selectionEnd <= selectionStart) {
            return;
        }
        a();
        replaceRange(selectionStart, selectionEnd, "");
    }

    // paste: replaces the selection, or inserts at the cursor
    public void c() {
        ClipData clip = clipboard().getPrimaryClip();
        if (readOnly || clip == null || clip.getItemCount() == 0) {
            return;
        }
        CharSequence pasted = clip.getItemAt(0).coerceToText(getContext());
        if (!TextUtils.isEmpty(pasted)) {
            replaceRange(selectionStart, selectionEnd, pasted.toString());
        }
    }

    // redo
    public void d() {
        if (!redoStack.isEmpty()) {
            undoStack.push(text);
            showText(redoStack.pop());
        }
    }

    // select all
    public void e() {
        selectionStart = 0;
        selectionEnd = text.length();
    }

    // undo
    public void f() {
        if (!undoStack.isEmpty()) {
            redoStack.push(text);
            showText(undoStack.pop());
        }
    }

    private void replaceRange(int start, int end, String replacement) {
        String newText = text.substring(0, start) + replacement + text.substring(end);
        if (newText.equals(text)) {
            return;
        }
        undoStack.push(text);
        redoStack.clear();
        text = newText;
        // Selection is only what this class sets: touches in the page never move it, and an edit
        // leaves the caret just after the new text.
        selectionStart = start + replacement.length();
        selectionEnd = selectionStart;
        changed();
    }

    private void showText(String newText) {
        text = newText;
        selectionStart = text.length();
        selectionEnd = selectionStart;
        changed();
    }

    private void changed() {
        render();
        if (textChangedListener != null) {
            textChangedListener.onTextChanged(text);
        }
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    // Shows the kept text as plain preformatted text in the web view.
    private void render() {
        // The theme is not used here, so setTheme only reloads the same look.
        String html = "<html><body style='margin:4px;font-size:" + fontSize + "px'><pre style='margin:0;white-space:"
                + (softWrap ? "pre-wrap" : "pre") + "'>" + TextUtils.htmlEncode(text) + "</pre></body></html>";
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
