/*
 * Builds a card row of an icon, a title and an optional state label inside an inner container,
 * configured from XML attributes. initView resolves four theme colors, inflates the layout and
 * applies attributes in a fixed order. The colors taken from attributes are kept in textColor,
 * iconColor and backgroundColor, so setHighlighted(false) can restore them after a highlight
 * painted with theme colors. Background and empty state act on the inner container rather than on
 * the card itself.
 */
package com.calraren.htmleditor.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calraren.htmleditor.R;

public class CustomCardView extends LinearLayout {
    public LinearLayout containerLayout;
    public ImageView iconView;
    public TextView titleText;
    /**
     * All three stay 0 when there are no attributes; with attributes, textColor and
     * backgroundColor get the theme fallback, while iconColor stays 0 unless its attribute is set.
     */
    public int textColor, iconColor, backgroundColor;
    public TextView stateText;
    public TypedValue primaryColorValue, defaultTextColorValue, defaultBackgroundValue, highlightBackgroundValue;

    /**
     * This constructor calls initView without attributes, so the views exist but no attribute
     * values are applied.
     */
    public CustomCardView(Context context) {
        super(context);
        initView(context, null);
    }

    public CustomCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Both constructors run this; the views are looked up here, and the setters assume they exist,
     * so the setters work only after it.
     */
    public final void initView(Context context, AttributeSet attrs) {
        primaryColorValue = new TypedValue();
        defaultTextColorValue = new TypedValue();
        defaultBackgroundValue = new TypedValue();
        highlightBackgroundValue = new TypedValue();

        context.getTheme().resolveAttribute(2130969666, primaryColorValue, true);
        context.getTheme().resolveAttribute(2130969709, defaultTextColorValue, true);
        context.getTheme().resolveAttribute(2130968755, defaultBackgroundValue, true);
        context.getTheme().resolveAttribute(2130969268, highlightBackgroundValue, true);

        LayoutInflater.from(context).inflate(2131558486, this, true);

        // Width 0 with weight 1 lets cards in a horizontal row split the width equally; the top
        // margin of 10 is in pixels, not dp, and a parent that adds this view with its own params
        // replaces these.
        LayoutParams params = new LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT,
                1f
        );

        params.setMargins(0, 10, 0, 0);
        this.setLayoutParams(params);
        this.setOrientation(HORIZONTAL);

        containerLayout = findViewById(2131362321);
        iconView = findViewById(2131362258);
        titleText = findViewById(2131362691);
        stateText = findViewById(2131362729);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.CustomCardView, 0, 0);
            try {
                // Load the icon
                Drawable imageSrc = a.getDrawable(2);
                if (imageSrc != null) {
                    setImageSrc(imageSrc);
                }

                // Stored before the highlight step so setHighlighted(false) restores the attribute
                // color rather than 0.
                if (a.hasValue(1)) {
                    iconColor = a.getColor(1, defaultTextColorValue.data);
                    setIconColor(iconColor);
                }

                String text = a.getString(5);
                if (text != null) {
                    setText(text);
                }

                textColor = a.getColor(6, defaultTextColorValue.data);
                setTextColor(textColor);

                backgroundColor = a.getColor(0, defaultBackgroundValue.data);
                setBackgroundColor(backgroundColor);

                String state = a.getString(7);
                if (state != null && !state.isEmpty()) {
                    setTextState(state);
                } else {
                    // Same rule as setTextState: a null or empty state hides the label.
                    stateText.setVisibility(View.GONE);
                }

                // Highlight runs after the colors so it overrides them; for example true paints
                // the container with the highlight color and the title and icon with the primary
                // color, and a later setHighlighted(false) puts back the three stored colors.
                // setEmpty runs last and can hide the container.
                boolean isHighlighted = a.getBoolean(4, false);
                setHighlighted(isHighlighted);

                boolean isEmpty = a.getBoolean(3, false);
                setEmpty(isEmpty);
            } finally {
                a.recycle();
            }
        }
    }

    public void setIconColor(int color) {
        iconView.setColorFilter(color);
    }

    public void setImageSrc(Drawable imageSrc) {
        iconView.setImageDrawable(imageSrc);
    }

    public void setText(String text) {
        titleText.setText(text);
    }

    public void setTextState(String state) {
        // Sets text and shows the view; an empty or missing state hides it.
        if (state != null && !state.isEmpty()) {
            stateText.setText(state);
            stateText.setVisibility(View.VISIBLE);
        } else {
            stateText.setVisibility(View.GONE);
        }
    }

    public void setTextColor(int color) {
        titleText.setTextColor(color);
    }

    @Override
    public void setBackgroundColor(int color) {
        containerLayout.setBackgroundColor(color);
    }

    public void setHighlighted(boolean isHighlighted) {
        if (isHighlighted) {
            setBackgroundColor(highlightBackgroundValue.data);
            setTextColor(primaryColorValue.data);
            setIconColor(primaryColorValue.data);
        } else {
            setBackgroundColor(backgroundColor);
            setTextColor(textColor);
            setIconColor(iconColor);
        }
    }

    /**
     * Hides only the inner container; the card itself keeps its layout params and margin.
     */
    public void setEmpty(boolean isEmpty) {
        if (isEmpty) {
            containerLayout.setVisibility(GONE);
        } else {
            containerLayout.setVisibility(VISIBLE);
        }
    }
}
