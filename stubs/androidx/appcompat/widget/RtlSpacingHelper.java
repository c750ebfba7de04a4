package androidx.appcompat.widget;

/**
 * The Toolbar's content insets ({@code Toolbar.I}); callers change these fields to change the
 * insets, and the Toolbar applies them when it next measures.
 *
 * <p>The app's versions name the fields two ways: {@link #isRelative}, {@link #explicitLeft},
 * {@link #left}, {@link #explicitRight}, {@link #right}, or (MainActivity's) {@link #showing},
 * {@link #leftInset}, {@link #startInset}, {@link #endInset}, {@link #topInset} for the same five.
 * The second set starts unset ({@link #UNDEFINED}); a value set there wins.
 */
public class RtlSpacingHelper {
    public static final int UNDEFINED = Integer.MIN_VALUE;

    public int left;
    public int right;
    public int start = UNDEFINED;
    public int end = UNDEFINED;
    public int explicitLeft;
    public int explicitRight;
    /**
     * Setting this swaps nothing; AppCompat's setDirection re-derives left and right.
     */
    public boolean isRtl;
    public boolean isRelative;

    public boolean showing;
    public int leftInset = UNDEFINED;
    public int startInset = UNDEFINED;
    public int endInset = UNDEFINED;
    public int topInset = UNDEFINED;

    public int getLeft() {
        // A set startInset overrides left; AppCompat's helper has no override.
        return startInset != UNDEFINED ? startInset : left;
    }

    public int getRight() {
        return topInset != UNDEFINED ? topInset : right;
    }

    public boolean relative() {
        return isRelative || showing;
    }

    public int getStart() {
        return isRtl ? getRight() : getLeft();
    }

    public int getEnd() {
        return isRtl ? getLeft() : getRight();
    }

    public void setAbsolute(int left, int right) {
        isRelative = false;
        showing = false;
        leftInset = startInset = endInset = topInset = UNDEFINED;
        if (left != UNDEFINED) {
            this.left = this.explicitLeft = left;
        }
        if (right != UNDEFINED) {
            this.right = this.explicitRight = right;
        }
    }

    public void setRelative(int start, int end) {
        this.start = start;
        this.end = end;
        isRelative = true;
        leftInset = startInset = endInset = topInset = UNDEFINED;
        if (isRtl) {
            if (end != UNDEFINED) left = end;
            if (start != UNDEFINED) right = start;
        } else {
            if (start != UNDEFINED) left = start;
            if (end != UNDEFINED) right = end;
        }
    }
}
