/*
 * Resolves each JSON token colour from resources on every call through the held context. The
 * values therefore follow that context's current theme and configuration instead of being cached.
 */
package colors;

import android.content.Context;

import com.calraren.htmleditor.R;

/**
 * Colours of the JSON highlighting on the response screen.
 */
public final class ThemeColors {
    public final Context context;

    public ThemeColors(Context context) {
        this.context = context;
    }

    public final int keyColor() {
        return context.getColor(R.color.json_key);
    }

    public final int stringColor() {
        return context.getColor(R.color.json_string);
    }

    public final int numberColor() {
        return context.getColor(R.color.json_number);
    }

    public final int literalColor() {
        return context.getColor(R.color.json_literal);
    }
}
