/*
 * Shows an error message with an icon from an inflated layout, taking the message from attribute
 * index 1 and the icon from index 0. It starts GONE, so callers must make it visible themselves.
 */
package com.calraren.htmleditor.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calraren.htmleditor.R;

public class CustomErrorView extends LinearLayout {
    public final TextView messageText;
    public final ImageView iconView;

    public CustomErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(2131558490, this, true);

        // Hidden regardless of attributes; setText and setIcon do not change visibility.
        setVisibility(GONE);

        messageText = findViewById(2131362691);
        iconView = findViewById(2131362258);

        if (attrs != null) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.CustomErrorView, 0, 0);
            try {
                String message = attributes.getString(1);
                if (message != null) {
                    setText(message);
                }
                Drawable icon = attributes.getDrawable(0);
                if (icon != null) {
                    setIcon(icon);
                }
            } finally {
                attributes.recycle();
            }
        }
    }

    /**
     * A null argument keeps the current text, while an empty string clears it.
     */
    public void setText(String text) {
        if (text != null) {
            messageText.setText(text);
        }
    }

    /**
     * A null drawable keeps the current icon rather than clearing it.
     */
    public void setIcon(Drawable icon) {
        if (icon != null) {
            iconView.setImageDrawable(icon);
        }
    }
}
