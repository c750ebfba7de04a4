/*
 * Hosts a rich-text editor screen. onCreate sets up app state and theming, hides the upgrade
 * button for premium users, and wires undo/redo and four toolbar buttons to listeners built with
 * this activity. It then loads a fixed sample HTML document into the editor. Colours chosen in a
 * picker come back through onColorChosen, which applies them to the editor by dialog id. onDestroy
 * detaches the text listener and tears down the editor, leaving editorView null, so nothing may
 * touch it after that point.
 */
package com.calraren.htmleditor.features.wysiwyg_editor;

import app.core.TaggedDelegate;

import theme.ThemeApplier;

import app.editor2.EditorToolbarClickListener;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import listeners.EmojiConfigFactory;

import com.calraren.htmleditor.R;
import com.jkcarino.rtexteditorview.RTextEditorButton;
import com.jkcarino.rtexteditorview.RTextEditorToolbar;
import com.jkcarino.rtexteditorview.RTextEditorView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import helpers.AppStateHelper;

import colorpicker.ColorChooserListener;

import app.editor2.EditorUndoRedoListener;

import callbacks.ErrorCallback;

public class WysiwygActivity extends AppCompatActivity implements ColorChooserListener {

    public AppStateHelper appHelper;
    public ImageButton upgradeButton;
    public final String title = "Rich Text Editor";

    public RTextEditorView editorView;
    public ImageButton undoButton, redoButton;

    public final TaggedDelegate backPressedCallback = new TaggedDelegate(this, 6);
    public final ErrorCallback eventHandler = new ErrorCallback(this, 9);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // EdgeToEdge.a runs only below API 35 and must come before super.onCreate.
        if (Build.VERSION.SDK_INT < 35)
            EdgeToEdge.a(this);
        super.onCreate(savedInstanceState);
        // The helper is set up right after super.onCreate and before any views exist; its onReady
        // call is deferred to the very end of onCreate, once every view is wired.
        appHelper = new AppStateHelper(this);
        appHelper.setup();
        setContentView(R.layout.activity_html_editor);
        g.n_2.l();
        ActionBar actionBar = q();
        getWindow();
        new ThemeApplier(this).apply(actionBar, false);

        TextView subtitle = findViewById(R.id.subtitle);
        subtitle.setText(title);

        upgradeButton = findViewById(R.id.upgradePremium);


        // Premium users never see the upgrade button; for everyone else it keeps the visibility
        // declared in the layout.
        if (appHelper.isPremium()) upgradeButton.setVisibility(View.GONE);

        editorView = findViewById(R.id.wysiwyg_edittext);
        undoButton = findViewById(R.id.undoButton);
        redoButton = findViewById(R.id.redoButton);
        // Undo and redo share one listener class, and the second argument (0 for undo, 1 for redo)
        // selects which action a click performs.
        undoButton.setOnClickListener(new EditorUndoRedoListener(this, 0));
        redoButton.setOnClickListener(new EditorUndoRedoListener(this, 1));
        editorView.setIncognitoModeEnabled(true);


        RTextEditorToolbar toolbar = findViewById(R.id.editorToolbar);
        // The toolbar is bound to the editor before content is loaded, so its formatting buttons
        // act on this editor instance.
        toolbar.setEditorView(editorView);
        // The sample document replaces the editor content on every onCreate, including when the
        // activity is recreated.
        editorView.setHtml("<html><head><title>HTML Example</title></head><body><h1>HTML Editor Example Code</h1><h2>Text Formatting</h2><p><b><i>Bold and italic text combined</i></b></p><p><u>Underlined text with <strike>strikethrough</strike></u>.</p><p>Red colored text and blue colored text.</p><p><mark>Highlighted text</mark> and <small>small text</small>.</p><h2>Lists</h2><ul><li><b>First list item with bold text</b></li><li><i>Second list item with italic text</i></li><li><u>Third list item with underlined text</u></li></ul><h2>Blockquotes</h2><blockquote><p>This is a blockquote. It\u2019s typically used to indicate quoted text from an external source.</p></blockquote><h3>Ordered List</h3><ol><li>First ordered item</li><li>Second ordered item</li><li>Third ordered item</li></ol><h2>Links</h2><p>Visit <a href=\"https://www.sample-portal.example\">Sample Portal</a>.</p><h2>Text Alignment</h2><p>This is center-aligned text.</p><p>This is right-aligned text.</p><footer><p>&copy; 2025 HTML Editor. All rights reserved.</p></footer></body></html>");
        // This listener is cleared again in onDestroy before the editor is destroyed.
        editorView.setOnTextChangeListener(new EmojiConfigFactory(9));

        ((RTextEditorButton) findViewById(R.id.button_color_text)).setOnClickListener(new EditorToolbarClickListener(this, 0));
        ((RTextEditorButton) findViewById(R.id.button_color_background)).setOnClickListener(new EditorToolbarClickListener(this, 1));
        ((RTextEditorButton) findViewById(R.id.button_insert_hyperlink)).setOnClickListener(new EditorToolbarClickListener(this, 2));
        ((RTextEditorButton) findViewById(R.id.button_insert_local_image)).setOnClickListener(new EditorToolbarClickListener(this, 3));

        appHelper.onReady();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is added to the menu; returning true only allows it to be displayed.
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The listener is cleared and the child views removed before destroy(), and the field is
        // nulled so the destroyed view is no longer reachable from this activity.
        editorView.setOnTextChangeListener(null);
        editorView.removeAllViews();
        editorView.destroy();
        editorView = null;
    }

    @Override
    public final void onColorChosen(int dialogId, int color) {
        // Id 0 sets the text colour and id 1 the colour behind the text; for example
        // onColorChosen(1, c) highlights the selection with c. Any other id is ignored.
        switch (dialogId) {
            case 0 -> editorView.setTextColor(color);
            case 1 -> editorView.setTextBackgroundColor(color);
        }
    }
}
