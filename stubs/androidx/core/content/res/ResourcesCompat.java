package androidx.core.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/** Resource helpers that hand to the framework; the other app version calls it {@code G.ResourcesCompat}. */
public final class ResourcesCompat {
    public static final int ID_NULL = 0;

    private ResourcesCompat() {
    }

    /**
     * The font resource, loaded by the framework. A font the runtime cannot load (Robolectric loads
     * few) gives Typeface.DEFAULT instead of failing the screen.
     */
    public static Typeface getFont(Context context, int id) {
        try {
            Typeface typeface = context.getResources().getFont(id);
            return typeface != null ? typeface : Typeface.DEFAULT;
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }

    public static int getColor(Resources res, int id, Resources.Theme theme) {
        return res.getColor(id, theme);
    }

    public static ColorStateList getColorStateList(Resources res, int id, Resources.Theme theme) {
        return res.getColorStateList(id, theme);
    }

    public static float getFloat(Resources res, int id) {
        return res.getFloat(id);
    }

    /** Told when an asynchronously loaded font is ready; the copied code calls {@link #onTypefaceReady}. */
    public abstract static class FontCallback {
        public abstract void onFontRetrieved(Typeface typeface);

        public abstract void onFontRetrievalFailed(int reason);

        public void onTypefaceReady(Typeface typeface) {
            onFontRetrieved(typeface);
        }
    }
}
