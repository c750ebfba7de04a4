package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.MenuHostHelper;

/**
 * The framework Toolbar (title, navigation, menu and custom views) under the AppCompat name. Kept
 * obfuscated members: {@link #d()} (ensureContentInsets) makes {@link #I} (the content insets), whose
 * fields callers may change and which apply at the next layout; {@link #V} is the menu-host helper
 * and {@link #a} the menu view, both read only by copied menu code.
 */
public class Toolbar extends android.widget.Toolbar {
    public RtlSpacingHelper I;
    /**
     * The invalidate callback does nothing, so menu providers never refresh the menu; AppCompat
     * passes invalidateMenu.
     */
    public final MenuHostHelper V = new MenuHostHelper(() -> { });
    public ActionMenuView a;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Makes sure {@link #I} exists, starting from the current content insets. */
    public void d() {
        if (I == null) {
            I = new RtlSpacingHelper();
            I.isRtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            I.setAbsolute(getContentInsetLeft(), getContentInsetRight());
        }
    }

    @Override
    public void setContentInsetsAbsolute(int contentInsetLeft, int contentInsetRight) {
        d();
        I.setAbsolute(contentInsetLeft, contentInsetRight);
        super.setContentInsetsAbsolute(contentInsetLeft, contentInsetRight);
    }

    @Override
    public void setContentInsetsRelative(int contentInsetStart, int contentInsetEnd) {
        d();
        I.setRelative(contentInsetStart, contentInsetEnd);
        super.setContentInsetsRelative(contentInsetStart, contentInsetEnd);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (I != null) {
            if (I.relative()) {
                if (getContentInsetStart() != I.getStart() || getContentInsetEnd() != I.getEnd()) {
                    super.setContentInsetsRelative(Math.max(0, I.getStart()), Math.max(0, I.getEnd()));
                }
            } else if (getContentInsetLeft() != I.getLeft() || getContentInsetRight() != I.getRight()) {
                super.setContentInsetsAbsolute(Math.max(0, I.getLeft()), Math.max(0, I.getRight()));
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
