/*
 * Saves the external browser port to preferences on every keystroke. Only onTextChanged acts, and
 * only when the watched field is the browser port input. The text is trimmed and parsed. An empty
 * field stores 0, and text that does not parse leaves the stored value as it was.
 */
package app.editorsettings.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.features.editor_settings.EditorSettingsActivity;

public final class PortTextWatcher implements TextWatcher {
    public final EditorSettingsActivity activity;
    public final EditText portInput;

    public PortTextWatcher(EditorSettingsActivity activity, EditText portInput) {
        this.activity = activity;
        this.portInput = portInput;
    }

    @Override
    public final void afterTextChanged(Editable editable) {}

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Guards against the watcher being attached to another field, which would otherwise
        // overwrite the port.
        if (portInput.getId() == R.id.browser_port_number) {
            String portText = charSequence.toString().trim();

            if (!portText.isEmpty()) {
                try {
                    // parseInt accepts a sign and has no range check, so "-5" stores -5. "12a" or
                    // "99999999999" throws and is caught below.
                    int portNumber = Integer.parseInt(portText);
                    activity.prefsHelper.putInt(
                            portNumber, "settings_external_browser_port_number");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                // An empty field stores port 0
                activity.prefsHelper.putInt(0, "settings_external_browser_port_number");
            }
        }
    }
}
