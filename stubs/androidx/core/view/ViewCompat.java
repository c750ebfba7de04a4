package androidx.core.view;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

/**
 * View helpers that hand to the framework. The other app version calls this class {@code Q.C_2}
 * (where {@link #l(View, OnApplyWindowInsetsListener)}, renamed {@code attach}, is
 * setOnApplyWindowInsetsListener) and {@code Q.K} (whose static {@link #a}, renamed
 * {@link #transitions}, is the class's per-view map, read and dropped).
 */
public class ViewCompat {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();
    /** The same map under its renamed name. */
    public static final WeakHashMap<View, Object> transitions = a;
    /** The same map under the name CoordinatorLayout's copied code reads. */
    public static final WeakHashMap<View, Object> entries = a;

    protected ViewCompat() {
    }

    /** The listener gets the view's insets whenever the framework dispatches them (null clears it). */
    public static void setOnApplyWindowInsetsListener(View view, final OnApplyWindowInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                WindowInsetsCompat result = listener.onApplyWindowInsets(v, WindowInsetsCompat.toWindowInsetsCompat(insets, v));
                return result == null ? WindowInsets.CONSUMED : result.toWindowInsets();
            }
        });
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        }
    }

    public static void l(View view, OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }

    /** The renamed app code's name of {@link #setOnApplyWindowInsetsListener}. */
    public static void attach(View view, OnApplyWindowInsetsListener listener) {
        setOnApplyWindowInsetsListener(view, listener);
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static float getElevation(View view) {
        return view.getElevation();
    }

    public static void setBackgroundTintList(View view, ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }

    public static void setAlpha(View view, float value) {
        view.setAlpha(value);
    }

    public static void setPivotX(View view, float value) {
        view.setPivotX(value);
    }

    public static void setPivotY(View view, float value) {
        view.setPivotY(value);
    }

    public static void setRotation(View view, float value) {
        view.setRotation(value);
    }

    public static void setRotationX(View view, float value) {
        view.setRotationX(value);
    }

    public static void setRotationY(View view, float value) {
        view.setRotationY(value);
    }

    public static void setScaleX(View view, float value) {
        view.setScaleX(value);
    }

    public static void setScaleY(View view, float value) {
        view.setScaleY(value);
    }

    public static void setTranslationX(View view, float value) {
        view.setTranslationX(value);
    }

    public static void setTranslationY(View view, float value) {
        view.setTranslationY(value);
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }

    public static WindowInsetsCompat getRootWindowInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : WindowInsetsCompat.toWindowInsetsCompat(insets, view);
    }
}
