/*
 * Wraps one inflated Button inside a LinearLayout and forwards text, colors, left icon and click
 * listener to that inner button. Four theme colors resolved in the constructor supply the two
 * looks of setFlatButton and the fallbacks for XML attributes. The outer layout keeps its own
 * ClickListener with index 21, registered through super because the overridden setOnClickListener
 * sends listeners to the inner button. performClick clicks the inner button when one exists. Every
 * setter does nothing when the inner button was not found.
 */
package com.calraren.htmleditor.custom_views;

import app.selrevio.template.ClickListener;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calraren.htmleditor.R;

public class CustomButton extends LinearLayout {
    public final Button button;
    public final TypedValue primaryColorValue = new TypedValue();
    public final TypedValue defaultTextColorValue = new TypedValue();
    public final TypedValue defaultBackgroundValue = new TypedValue();
    public final TypedValue highlightBackgroundValue = new TypedValue();

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        context.getTheme().resolveAttribute(2130969666, primaryColorValue, true);
        context.getTheme().resolveAttribute(2130969709, defaultTextColorValue, true);
        context.getTheme().resolveAttribute(2130968755, defaultBackgroundValue, true);
        context.getTheme().resolveAttribute(2130969268, highlightBackgroundValue, true);

        // attachToRoot true makes the inflated views children of this layout, so findViewById
        // below searches them.
        LayoutInflater.from(context).inflate(2131558485, this, true);

        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );

        // When this view comes from XML, the parent sets its own layout params on addView after
        // the constructor, replacing these.
        params.setMargins(0, 0, 0, 0);
        this.setLayoutParams(params);
        this.setOrientation(HORIZONTAL);

        button = findViewById(2131361930);
        setClickable(true);
        setFocusable(true);

        // Ensure the LinearLayout can intercept clicks
        super.setOnClickListener(new ClickListener(this, 21));

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.CustomButton, 0, 0);
            try {
                // The flat or raised look is applied first, so the explicit icon, background and
                // text colors read after it override its tints.
                if (a.hasValue(3)) {
                    setFlatButton(a.getBoolean(3, false));
                }

                String text = a.getString(4);
                if (text != null) {
                    setText(text);
                }

                Drawable drawableLeft = a.getDrawable(1);
                if (drawableLeft != null) {
                    setDrawableLeft(drawableLeft);
                }

                if (a.hasValue(2)) {
                    setDrawableLeftColor(a.getColor(2, primaryColorValue.data));
                }

                if (a.hasValue(0)) {
                    setButtonBackgroundColor(a.getColor(0, defaultTextColorValue.data));
                }

                if (a.hasValue(5)) {
                    setTextColor(a.getColor(5, primaryColorValue.data));
                }
            } finally {
                // Recycled in finally so the TypedArray returns to its pool even when an attribute
                // read throws.
                a.recycle();
            }
        }
    }

    @Override
    public final boolean performClick() {
        try {
            if (button != null) {
                button.performClick();
                return true;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return super.performClick();
    }

    // Set flat button style
    public void setFlatButton(boolean isFlat) {
        if (button == null) return;

        if (isFlat) {
            button.setBackground(ContextCompat.getDrawable(getContext(), 2131230958));
            button.setBackgroundTintList(ColorStateList.valueOf(defaultBackgroundValue.data));
            button.setTextColor(defaultTextColorValue.data);
            button.setCompoundDrawableTintList(ColorStateList.valueOf(defaultTextColorValue.data));
        } else {
            button.setBackground(ContextCompat.getDrawable(getContext(), 2131230957));
            button.setBackgroundTintList(ColorStateList.valueOf(highlightBackgroundValue.data));
            button.setTextColor(primaryColorValue.data);
            button.setCompoundDrawableTintList(ColorStateList.valueOf(primaryColorValue.data));
        }
    }

    public void setButtonBackgroundColor(int color) {
        if (button != null) {
            button.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }

    public void setText(String text) {
        if (button != null) {
            button.setText(text);
        }
    }

    public void setTextColor(int color) {
        if (button != null) {
            button.setTextColor(ColorStateList.valueOf(color));
        }
    }

    public void setDrawableLeft(Drawable drawable) {
        if (button != null) {
            button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    public void setDrawableLeftColor(int color) {
        if (button != null) {
            button.setCompoundDrawableTintList(ColorStateList.valueOf(color));
        }
    }

    // Override setOnClickListener to delegate to button
    @Override
    public void setOnClickListener(OnClickListener listener) {
        if (button != null) {
            button.setOnClickListener(listener);
        }
    }
}
