package androidx.preference;

import android.content.Context;

/** A preference choosing one of several values. */
public class ListPreference extends Preference {
    private CharSequence[] entries;
    private CharSequence[] entryValues;
    private String value;

    public ListPreference(Context context) {
        super(context);
    }

    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
    }

    public CharSequence[] getEntries() {
        return entries;
    }

    public void setEntryValues(CharSequence[] entryValues) {
        this.entryValues = entryValues;
    }

    public CharSequence[] getEntryValues() {
        return entryValues;
    }

    public void setValue(String value) {
        // Only stores the value; the library also persists it and calls notifyChanged when it
        // changes.
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public CharSequence getEntry() {
        if (value == null || entries == null || entryValues == null) {
            return null;
        }
        for (int i = 0; i < entryValues.length && i < entries.length; i++) {
            if (value.contentEquals(entryValues[i])) {
                return entries[i];
            }
        }
        return null;
    }
}
