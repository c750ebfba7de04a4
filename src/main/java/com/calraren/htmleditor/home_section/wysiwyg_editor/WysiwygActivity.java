/*
 * Hosts a rich-text editor that is preloaded with a sample HTML document and bound to a formatting
 * toolbar. The two color buttons use ColorButtonListener with target 0 (text) or 1 (highlight),
 * and a picked color comes back through onColorPicked, which applies it to the matching target.
 * Four extra toolbar buttons share EditorButtonListener and are told apart by an index from 0 to
 * 3. Subscribers, whose stored flag is "1", do not see the upgrade button. onDestroy detaches the
 * change listener and tears down the editor view.
 */
package com.calraren.htmleditor.home_section.wysiwyg_editor;

import ui.BarStyler;

import actions.ColorButtonListener;
import actions.EditorButtonListener;

import colors.ColorPickListener;

import ads.AdManager;

import prefs.PrefsManager;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.o_2;

import com.calraren.htmleditor.R;
import com.jkcarino.rtexteditorview.RTextEditorButton;
import com.jkcarino.rtexteditorview.RTextEditorToolbar;
import com.jkcarino.rtexteditorview.RTextEditorView;

import base.AppBar;
import base.BaseActivity;
import base.BaseDelegate;

import hooks.ActivityHook;

import watchers.TextChangeWatcher;

public class WysiwygActivity extends BaseActivity  implements ColorPickListener {

    public final String title = "Rich Text Editor";
    public RTextEditorView editor;
    public ImageButton textColorButton;
    public ImageButton highlightColorButton;
    /**
     * This is built at construction time, before onCreate, so it receives the activity before any
     * layout exists.
     */
    public final PrefsManager preferences = new PrefsManager((Object) this);
    public AdManager adManager;
    public ImageButton upgradeButton;
    public final ActivityHook colorListener = new ActivityHook(this,4);
    @Override
    public final void onColorPicked(int colorCode, int type) {
        if(colorCode == 0) {
            editor.setTextColor(type);
        }else if (colorCode == 1) {
            editor.setTextBackgroundColor(type);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            o_2.a(this);
        }
        // As in other screens, the SDK check above must run before super.onCreate.
        super.onCreate(savedInstanceState);
        adManager = new AdManager(this);
        adManager.begin();
        setContentView(R.layout.activity_wysiwyg);
        BaseDelegate.setup();
        AppBar toolbar = getAppBar();
        getWindow();
        new BarStyler((Activity) this).apply(toolbar);
        ((TextView) findViewById(R.id.header_title)).setText(title);
        // A missing flag defaults to "0", so only an exact "1" hides the upgrade button.
        final String subscribed = getApplicationContext().getSharedPreferences("MyUserPrefs", MODE_PRIVATE).getString("subscribed_or_not", "0");
        upgradeButton = findViewById(R.id.upgradeButton);
        if (subscribed.equals("1")) {
            upgradeButton.setVisibility(View.GONE);
        }
        editor = findViewById(R.id.rtext_editor);
        textColorButton = findViewById(R.id.textColorBtn);
        highlightColorButton = findViewById(R.id.editor_highlight_text_btn);
        // The integer given to ColorButtonListener is the target value that onColorPicked later
        // switches on.
        textColorButton.setOnClickListener(new ColorButtonListener(this,0));
        highlightColorButton.setOnClickListener(new ColorButtonListener(this,1));
        editor.setIncognitoModeEnabled(true);
        RTextEditorToolbar etToolbar = findViewById(R.id.rte_toolbar);
        // The toolbar's formatting buttons act on this editor only once it is bound here.
        etToolbar.setEditorView(editor);
        String html = "<html><head><title>HTML Example</title></head>" +
                "<body><h1>HTML Editor Example Code</h1>" +
                "<h2>Text Formatting</h2>" +
                "<p><b><i>Bold and italic text combined</i></b></p>" +
                "<p><u>Underlined text with <strike>strikethrough</strike></u>.</p>" +
                "<p>Red colored text and blue colored text.</p>" +
                "<p><mark>Highlighted text</mark> and <small>small text</small>.</p>" +
                "<h2>Lists</h2>" +
                "<ul><li><b>First list item with bold text</b></li>" +
                "<li><i>Second list item with italic text</i></li>" +
                "<li><u>Third list item with underlined text</u></li></ul>" +
                "<h2>Blockquotes</h2>" +
                "<blockquote><p>This is a blockquote. It’s typically used to indicate quoted text from an external source.</p></blockquote>" +
                "<h3>Ordered List</h3>" +
                "<ol><li>First ordered item</li>" +
                "<li>Second ordered item</li>" +
                "<li>Third ordered item</li></ol>" +
                "<h2>Links</h2>" +
                "<p>Visit <a href=\"https://www.demo-site.example\">Demo Site</a>.</p>" +
                "<h2>Text Alignment</h2>" +
                "<p>This is center-aligned text.</p>" +
                "<p>This is right-aligned text.</p>" +
                "<footer><p>&copy; 2025 HTML Editor. All rights reserved.</p></footer>" +
                "</body></html>";
        // The sample document is loaded every time onCreate runs, so recreating the activity
        // replaces whatever was being edited.
        editor.setHtml(html);
        editor.setOnTextChangeListener(new TextChangeWatcher());
        RTextEditorButton saveButton = findViewById(R.id.save_html_btn);
        // All four editor buttons share one listener class, and indices 0 to 3 select the action.
        saveButton.setOnClickListener(new EditorButtonListener(this,0));
        RTextEditorButton restoreButton = findViewById(R.id.restore_html_btn);
        restoreButton.setOnClickListener(new EditorButtonListener(this,1));
        RTextEditorButton viewSourceButton = findViewById(R.id.view_source_btn);
        viewSourceButton.setOnClickListener(new EditorButtonListener(this,2));
        RTextEditorButton clearSourceCodeButton = findViewById(R.id.clear_source_code_btn);
        clearSourceCodeButton.setOnClickListener(new EditorButtonListener(this,3));
        // This closes the ad bracket opened by adManager.begin near the top of onCreate.
        adManager.end();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The change listener is detached before the view is destroyed, so no text callback
        // reaches a view that is being torn down.
        editor.setOnTextChangeListener(null);
        editor.removeAllViews();
        // Child views are removed first, and then the editor view itself is destroyed.
        editor.destroy();
        // Clearing the field drops the activity's reference to the destroyed view, so any later
        // use of editor in this instance finds null.
        editor = null;
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
