// Stand-in for br.tiagohm.codeview.CodeView: a WebView that keeps the code and display options the app sets; the app loads the page itself.
package br.tiagohm.codeview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CodeView extends WebView {
    // Code as given (a) and HTML-escaped (b), theme (c), language (d), font size in px (e),
    // wrap lines (f), show line numbers (x), zoom enabled (y), first line number (z),
    // number of rows shown (A), and the highlight listener (v): the host that handles the page's callbacks.
    public String a = "";
    public String b = "";
    public Theme c = Theme.DEFAULT;
    public Language d = Language.HTML;
    public float e = 14.0F;
    public boolean f;
    public boolean x;
    public boolean y;
    public int z = 1;
    public int A;
    public Object v;

    public CodeView(Context context) {
        this(context, null);
    }

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    // Runs a piece of JavaScript in the loaded page.
    public void a(String script) {
        loadUrl("javascript:" + script);
    }

    public float getFontSize() {
        return e;
    }

    public int getStartLineNumber() {
        return z;
    }

    public Theme getTheme() {
        return c;
    }
}
