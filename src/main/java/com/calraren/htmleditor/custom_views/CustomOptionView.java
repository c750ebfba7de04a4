/*
 * Builds a selectable option row by inflating a layout into this LinearLayout and exposing its
 * title, description, icon, check mark and coloured container. The constructor resolves four theme
 * colours into TypedValue holders. It then reads the XML attributes to set the text, icon and
 * visibility, and keeps the unselected colours in fields. setSelected later switches between the
 * resolved theme colours and those stored fields, and shows the check mark only while selected. It
 * also records the state that isSelected reports.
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


public class CustomOptionView extends LinearLayout{
    // Attributes
    public boolean selectedState = false;
    /**
     * These colours are captured in the constructor so setSelected(false) can restore them after
     * the selected palette was applied; when attrs is null they are never read and stay 0.
     */
    public int titleColor;
    public int descriptionColor;
    public int iconColor;
    public int unselectedBackground;

    // Views
    public final TextView titleView;
    public final TextView descriptionView;
    public final ImageView checkView;

    public final ImageView iconView;
    public final LinearLayout container;
    // Value holders
    public final TypedValue selectedTextValue = new TypedValue();
    public final TypedValue descriptionColorValue = new TypedValue();
    public final TypedValue defaultBackgroundValue =  new TypedValue();
    public final TypedValue selectedBackgroundValue = new TypedValue();
    public CustomOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The theme colours are resolved before the attributes are read, because the attribute
        // defaults below fall back to their data values.
        context.getTheme().resolveAttribute(2130969666,selectedTextValue , true);
        context.getTheme().resolveAttribute(2130969709,descriptionColorValue , true);
        context.getTheme().resolveAttribute(2130968755,defaultBackgroundValue , true);
        context.getTheme().resolveAttribute(2130969268,selectedBackgroundValue , true);
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // the findViewById lookups below can find them.
        LayoutInflater.from(context).inflate(2131558494, this,true);

        container = findViewById(R.id.container);
        titleView = findViewById(R.id.title);
        descriptionView = findViewById(R.id.description);
        iconView = findViewById(R.id.icon);
        checkView = findViewById(R.id.check);

        if(attrs != null){
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs,R.styleable.CustomOptionView,0,0);
            try{
                // Index 7 supplies the title; when it is missing, the inflated text is left as it
                // is.
                String title = array.getString(7);
                if(title != null){
                    setTitle(title);
                }

                String description = array.getString(1);
                if(description != null){
                    setDescription(description);
                }else{
                    // With no description the view is GONE, so it takes no space in the row.
                    descriptionView.setVisibility(GONE);
                }

                Drawable icon = array.getDrawable(3);
                if(icon != null){
                    setIcon(icon);
                }

                // Index 5 defaults to false, so the container stays visible unless the attribute
                // asks for it to be hidden.
                setEmpty(array.getBoolean(5,false));

                // The icon colour is applied only when index 4 is present; otherwise no colour
                // filter is set here and iconColor stays 0.
                if(array.hasValue(4)){
                    iconColor= array.getColor(4,selectedBackgroundValue.data);
                    setIconColor(iconColor);
                }

                // The title colour falls back to the same theme colour used as the selected
                // background.
                titleColor = array.getColor(8,selectedBackgroundValue.data);
                setTitleTextColor(titleColor);

                descriptionColor = array.getColor(2,descriptionColorValue.data);
                setDescriptionTextColor(descriptionColor);

                unselectedBackground = array.getColor(0,defaultBackgroundValue.data);
                setBackgroundColor(unselectedBackground);

                // INVISIBLE rather than GONE keeps the check mark's space, so selecting a row does
                // not shift its layout.
                checkView.setVisibility(View.INVISIBLE);

            }finally {
                // Recycled in finally so the TypedArray is released even if a lookup throws.
                array.recycle();
            }
        }
    }
    public String getTitle(){
        return titleView.getText().toString();
    }

    @Override
    public final boolean isSelected() {
        return selectedState;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        container.setBackgroundColor(backgroundColor);
    }

    public void setDescription(String description) {
        if(description != null){
            descriptionView.setText(description);
        }
    }
    public void setDescriptionTextColor(int descriptionColor) {
        descriptionView.setTextColor(descriptionColor);
    }
    public void setEmpty(boolean empty){
        if(empty){
            container.setVisibility(GONE);
        }else{
            container.setVisibility(VISIBLE);
        }
    }

    public void setIcon(Drawable icon){
        if(icon != null){
            iconView.setImageDrawable(icon);
        }
    }

    public void setIconColor(int iconColor) {
        iconView.setColorFilter(iconColor);
    }

    @Override
    public void setSelected(boolean selected) {
        // Selected look: the background takes the selected-background theme colour, and the title,
        // description and icon all take the selected-text colour.
        if(selected){
            setBackgroundColor(selectedBackgroundValue.data);
            setTitleTextColor(selectedTextValue.data);
            setDescriptionTextColor(selectedTextValue.data);
            setIconColor(selectedTextValue.data);
            checkView.setVisibility(View.VISIBLE);
        }else{
            setBackgroundColor(unselectedBackground);
            setTitleTextColor(titleColor);
            setDescriptionTextColor(descriptionColor);
            setIconColor(iconColor);
            checkView.setVisibility(View.INVISIBLE);
        }
        // Stored after the visuals are changed, so isSelected reports the new value once
        // setSelected returns.
        this.selectedState = selected;
    }

    public void setTitle(String title) {
        if (title != null) {
            titleView.setText(title);
        }
    }

    public void setTitleTextColor(int titleTextColor) {
        titleView.setTextColor(titleTextColor);
    }


}
