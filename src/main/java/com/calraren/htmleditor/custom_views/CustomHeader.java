/*
 * Shows a title with an optional icon from an inflated layout, taking the title from attribute
 * index 1 and the icon from index 0. The icon starts GONE and appears only once setIcon gets a
 * non-null drawable; nothing here hides it again.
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

public class CustomHeader extends LinearLayout {
    public final TextView titleText;
    public final ImageView iconView;

    public CustomHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(2131558492, this, true);

        titleText = findViewById(2131362691);
        iconView = findViewById(2131362258);

        // Hidden before attributes are read, so a header without an icon attribute shows only its
        // title.
        iconView.setVisibility(GONE);

        if (attrs != null) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.CustomHeader, 0, 0);
            try {
                String text = attributes.getString(1);
                if (text != null) {
                    setText(text);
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
     * Null text is ignored, so the title keeps its previous value.
     */
    public void setText(String text) {
        if (titleText != null && text != null) {
            titleText.setText(text);
        }
    }

    /**
     * A null drawable leaves both the icon and its visibility as they were.
     */
    public void setIcon(Drawable icon) {
        if (iconView != null && icon != null) {
            iconView.setImageDrawable(icon);
            iconView.setVisibility(VISIBLE);
        }
    }
}
