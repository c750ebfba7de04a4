// Stand-in for com.github.ahmadaghazadeh.editor.widget.CodeEditor: a FrameLayout holding a monospace EditText that keeps the code.
package com.github.ahmadaghazadeh.editor.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

public class CodeEditor extends FrameLayout {
    private final EditText editText;
    private String language = "html";

    public CodeEditor(Context context) {
        this(context, null);
    }

    public CodeEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setTypeface(Typeface.MONOSPACE);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        editText.setHorizontallyScrolling(false);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // Data-binding adapter: shows the model's code and language; read-only turns editing off.
    public static void setCodeView(CodeEditor view, MutableLiveData<String> code, MutableLiveData<String> lang,
            boolean isReadOnly, boolean isShowExtendedKeyboard) {
        // The isShowExtendedKeyboard argument is ignored in this stub, while the library editor
        // can show an extra key row.
        String text = code == null ? null : code.getValue();
        if (text != null && !text.contentEquals(view.editText.getText())) {
            view.setText(text);
        }
        String language = lang == null ? null : lang.getValue();
        if (language != null) {
            // The language is only stored, since this stub does no syntax highlighting, unlike the
            // library editor.
            view.language = language;
        }
        view.setReadOnly(isReadOnly);
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public String getLanguage() {
        return language;
    }

    public void setReadOnly(boolean readOnly) {
        editText.setFocusable(!readOnly);
        editText.setFocusableInTouchMode(!readOnly);
        editText.setCursorVisible(!readOnly);
    }
}
