package androidx.preference;

import android.content.Context;

/** A preference holding a text. */
public class EditTextPreference extends Preference {
    private String text;

    public EditTextPreference(Context context) {
        super(context);
    }

    public void setText(String text) {
        // Only stores the text; the library also persists it.
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
