package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

import java.util.Objects;

/**
 * Window insets over the framework's WindowInsets. The other app versions ({@code Q.l0_2}) read them
 * through the implementation, field {@code a} (also {@code impl}), whose {@code f(mask)} (also
 * {@code getInsets(mask)}) is getInsets.
 */
public class WindowInsetsCompat {
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(WindowInsets.CONSUMED);

    public final Impl a;
    /** The same implementation under its renamed name. */
    public final Impl impl;
    private final WindowInsets platform;

    private WindowInsetsCompat(WindowInsets insets) {
        this.platform = insets;
        this.a = new Impl(insets);
        this.impl = a;
    }

    public WindowInsetsCompat(WindowInsetsCompat other) {
        this(other == null ? WindowInsets.CONSUMED : other.platform);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
        return new WindowInsetsCompat(Objects.requireNonNull(insets));
    }

    /**
     * The view is ignored here, unlike androidx, which uses an attached view to record its root
     * window insets and root view bounds in the result.
     */
    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        return toWindowInsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return platform;
    }

    public Insets getInsets(int typeMask) {
        return a.f(typeMask);
    }

    public Insets getInsetsIgnoringVisibility(int typeMask) {
        // The IME bit is cleared and its insets left out, unlike androidx, which throws
        // IllegalArgumentException when the mask includes IME.
        return Insets.toCompatInsets(platform.getInsetsIgnoringVisibility(Type.toPlatform(typeMask & ~Type.IME)));
    }

    public boolean isVisible(int typeMask) {
        return platform.isVisible(Type.toPlatform(typeMask));
    }

    public int getSystemWindowInsetLeft() {
        return getInsets(Type.systemBars()).left;
    }

    public int getSystemWindowInsetTop() {
        return getInsets(Type.systemBars()).top;
    }

    public int getSystemWindowInsetRight() {
        return getInsets(Type.systemBars()).right;
    }

    public int getSystemWindowInsetBottom() {
        return getInsets(Type.systemBars()).bottom;
    }

    public boolean isConsumed() {
        return platform.isConsumed();
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        // Returns fully consumed insets that drop every type, unlike androidx, which consumes only
        // the system-window insets and keeps the rest.
        return CONSUMED;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsCompat && Objects.equals(platform, ((WindowInsetsCompat) o).platform);
    }

    @Override
    public int hashCode() {
        return platform == null ? 0 : platform.hashCode();
    }

    /** The implementation object; {@link #f(int)} is getInsets(typeMask). */
    public static final class Impl {
        private final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public Insets getInsets(int typeMask) {
            return f(typeMask);
        }

        public boolean isConsumed() {
            return insets == null || insets.isConsumed();
        }

        public Insets f(int typeMask) {
            if (insets == null || insets.isConsumed()) {
                return Insets.NONE;
            }
            return Insets.toCompatInsets(insets.getInsets(Type.toPlatform(typeMask)));
        }
    }

    /** Inset types; the bit values are the androidx ones. */
    public static final class Type {
        static final int STATUS_BARS = 1;
        static final int NAVIGATION_BARS = 1 << 1;
        static final int CAPTION_BAR = 1 << 2;
        static final int IME = 1 << 3;
        static final int SYSTEM_GESTURES = 1 << 4;
        static final int MANDATORY_SYSTEM_GESTURES = 1 << 5;
        static final int TAPPABLE_ELEMENT = 1 << 6;
        static final int DISPLAY_CUTOUT = 1 << 7;
        static final int WINDOW_DECOR = 1 << 8;
        static final int SYSTEM_OVERLAYS = 1 << 9;

        private Type() {
        }

        public static int statusBars() { return STATUS_BARS; }
        public static int navigationBars() { return NAVIGATION_BARS; }
        public static int captionBar() { return CAPTION_BAR; }
        public static int ime() { return IME; }
        public static int systemGestures() { return SYSTEM_GESTURES; }
        public static int mandatorySystemGestures() { return MANDATORY_SYSTEM_GESTURES; }
        public static int tappableElement() { return TAPPABLE_ELEMENT; }
        public static int displayCutout() { return DISPLAY_CUTOUT; }
        public static int systemOverlays() { return SYSTEM_OVERLAYS; }
        public static int systemBars() { return STATUS_BARS | NAVIGATION_BARS | CAPTION_BAR; }

        static int toPlatform(int mask) {
            int result = 0;
            if ((mask & STATUS_BARS) != 0) result |= WindowInsets.Type.statusBars();
            if ((mask & NAVIGATION_BARS) != 0) result |= WindowInsets.Type.navigationBars();
            if ((mask & CAPTION_BAR) != 0) result |= WindowInsets.Type.captionBar();
            if ((mask & IME) != 0) result |= WindowInsets.Type.ime();
            if ((mask & SYSTEM_GESTURES) != 0) result |= WindowInsets.Type.systemGestures();
            if ((mask & MANDATORY_SYSTEM_GESTURES) != 0) result |= WindowInsets.Type.mandatorySystemGestures();
            if ((mask & TAPPABLE_ELEMENT) != 0) result |= WindowInsets.Type.tappableElement();
            if ((mask & DISPLAY_CUTOUT) != 0) result |= WindowInsets.Type.displayCutout();
            if ((mask & SYSTEM_OVERLAYS) != 0) result |= WindowInsets.Type.systemOverlays();
            return result;
        }
    }
}
