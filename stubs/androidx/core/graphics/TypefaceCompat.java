package androidx.core.graphics;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

/** Builds typefaces from fetched fonts; used only by copied emoji font-loading code. */
public final class TypefaceCompat {
    /** The builder in use ({@code factory}); no downloaded fonts exist here, so it gives the default face. */
    public static final Factory factory = new Factory();

    private TypefaceCompat() {
    }

    public static final class Factory {
        public Typeface createFromFonts(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
            // The fonts and style are ignored; the library builds the face from the font files.
            return Typeface.DEFAULT;
        }
    }
}
