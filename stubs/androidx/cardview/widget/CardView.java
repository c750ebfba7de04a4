/*
 * Draws one rounded-rectangle background; compat padding, corner-overlap prevention and maximum
 * elevation are only stored and never pad the content, whereas the library uses them to make room
 * for the shadow.
 */
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Arrays;

/**
 * A FrameLayout with a rounded, coloured background and an elevation. The {@code app:card*} and
 * {@code app:contentPadding*} attributes of the layout are read when the app's resources declare them.
 */
public class CardView extends FrameLayout {
    private static final String[] ATTRS = {
            "cardBackgroundColor", "cardCornerRadius", "cardElevation", "cardMaxElevation",
            "cardUseCompatPadding", "cardPreventCornerOverlap", "contentPadding", "contentPaddingLeft",
            "contentPaddingTop", "contentPaddingRight", "contentPaddingBottom"};

    private final GradientDrawable background = new GradientDrawable();
    /**
     * The default is fixed white here, while the library picks a light or dark default from the
     * theme's background colour when no card colour is given.
     */
    private ColorStateList backgroundColor = ColorStateList.valueOf(Color.WHITE);
    private float radius;
    private float maxElevation;
    private boolean useCompatPadding;
    private boolean preventCornerOverlap = true;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float elevation = 2 * context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            elevation = readAttributes(context, attrs, defStyleAttr, elevation);
        }
        background.setColor(backgroundColor);
        background.setCornerRadius(radius);
        setBackground(background);
        setClipToOutline(true);
        setElevation(elevation);
        maxElevation = Math.max(maxElevation, elevation);
    }

    private float readAttributes(Context context, AttributeSet attrs, int defStyleAttr, float elevation) {
        String pkg = context.getPackageName();
        int[] ids = new int[ATTRS.length];
        int found = 0;
        for (String name : ATTRS) {
            int id = context.getResources().getIdentifier(name, "attr", pkg);
            if (id != 0) {
                ids[found++] = id;
            }
        }
        if (found == 0) {
            return elevation;
        }
        int[] sorted = Arrays.copyOf(ids, found);
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted, defStyleAttr, 0);
        try {
            int pl = getPaddingLeft();
            int pt = getPaddingTop();
            int pr = getPaddingRight();
            int pb = getPaddingBottom();
            for (int i = 0; i < sorted.length; i++) {
                if (!a.hasValue(i)) {
                    continue;
                }
                String name = context.getResources().getResourceEntryName(sorted[i]);
                switch (name) {
                    case "cardBackgroundColor":
                        ColorStateList color = a.getColorStateList(i);
                        if (color != null) {
                            backgroundColor = color;
                        }
                        break;
                    case "cardCornerRadius":
                        radius = a.getDimension(i, 0f);
                        break;
                    case "cardElevation":
                        elevation = a.getDimension(i, elevation);
                        break;
                    case "cardMaxElevation":
                        maxElevation = a.getDimension(i, 0f);
                        break;
                    case "cardUseCompatPadding":
                        useCompatPadding = a.getBoolean(i, false);
                        break;
                    case "cardPreventCornerOverlap":
                        preventCornerOverlap = a.getBoolean(i, true);
                        break;
                    case "contentPadding":
                        pl = pt = pr = pb = a.getDimensionPixelSize(i, 0);
                        break;
                    case "contentPaddingLeft":
                        pl = a.getDimensionPixelSize(i, pl);
                        break;
                    case "contentPaddingTop":
                        pt = a.getDimensionPixelSize(i, pt);
                        break;
                    case "contentPaddingRight":
                        pr = a.getDimensionPixelSize(i, pr);
                        break;
                    case "contentPaddingBottom":
                        pb = a.getDimensionPixelSize(i, pb);
                        break;
                    default:
                        break;
                }
            }
            setPadding(pl, pt, pr, pb);
        } finally {
            a.recycle();
        }
        return elevation;
    }

    public void setCardBackgroundColor(int color) {
        setCardBackgroundColor(ColorStateList.valueOf(color));
    }

    public void setCardBackgroundColor(ColorStateList color) {
        backgroundColor = color == null ? ColorStateList.valueOf(Color.TRANSPARENT) : color;
        background.setColor(backgroundColor);
        invalidate();
    }

    public ColorStateList getCardBackgroundColor() {
        return backgroundColor;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        background.setCornerRadius(radius);
        invalidateOutline();
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }

    public float getCardElevation() {
        return getElevation();
    }

    public void setMaxCardElevation(float maxElevation) {
        this.maxElevation = maxElevation;
    }

    public float getMaxCardElevation() {
        return maxElevation;
    }

    public void setUseCompatPadding(boolean useCompatPadding) {
        this.useCompatPadding = useCompatPadding;
    }

    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }

    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
        this.preventCornerOverlap = preventCornerOverlap;
    }

    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }

    /**
     * Content padding is just the view's padding here, with no shadow insets added on top as the
     * library does when compat padding is on.
     */
    public void setContentPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public int getContentPaddingLeft() {
        return getPaddingLeft();
    }

    public int getContentPaddingTop() {
        return getPaddingTop();
    }

    public int getContentPaddingRight() {
        return getPaddingRight();
    }

    public int getContentPaddingBottom() {
        return getPaddingBottom();
    }
}
