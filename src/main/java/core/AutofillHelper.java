package core;

import android.view.View;
import android.widget.EditText;

/**
 * Keeps the system autofill away from the key/value cells.
 */
public final class AutofillHelper {
    public static void apply(EditText editText) {
        // Needs API 26 or later, where autofill arrived; only this field is excluded.
        editText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }
}
