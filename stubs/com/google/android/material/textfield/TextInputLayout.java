// Stand-in for the Material TextInputLayout: a vertical layout around an EditText that shows its hint and helper text.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    // The end-icon area; only copied library code touches it (as d).
    public final View d;
    private EditText editText;
    private CharSequence hint;
    private TextView helperView;
    private TextView errorView;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        d = new FrameLayout(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint}, defStyleAttr, 0);
        hint = a.getText(0);
        a.recycle();
    }

    // The EditText takes over the layout's hint when it has none of its own.
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText is added here as a plain child, where Material throws
        // IllegalArgumentException.
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
            // The hint stays the EditText's own hint; Material draws it as a floating label
            // instead.
            if (hint != null) {
                editText.setHint(hint);
            } else {
                hint = editText.getHint();
            }
        }
        super.addView(child, index, params);
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    public CharSequence getHint() {
        return hint;
    }

    // Helper text is shown in a small line under the field; null or empty hides it.
    public void setHelperText(CharSequence helperText) {
        if (helperView == null) {
            helperView = new TextView(getContext());
            helperView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            super.addView(helperView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        helperView.setText(helperText);
        helperView.setVisibility(helperText == null || helperText.length() == 0 ? GONE : VISIBLE);
    }

    public CharSequence getHelperText() {
        return helperView != null ? helperView.getText() : null;
    }

    // An error shows in red under the field, in place of the helper text; null or empty clears it.
    public void setError(CharSequence error) {
        boolean show = error != null && error.length() > 0;
        if (errorView == null) {
            if (!show) {
                return;
            }
            errorView = new TextView(getContext());
            errorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            errorView.setTextColor(0xFFB00020);
            super.addView(errorView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        errorView.setText(error);
        errorView.setVisibility(show ? VISIBLE : GONE);
        if (helperView != null) {
            helperView.setVisibility(show || helperView.length() == 0 ? GONE : VISIBLE);
        }
    }

    public CharSequence getError() {
        return errorView != null && errorView.getVisibility() == VISIBLE ? errorView.getText() : null;
    }
}
