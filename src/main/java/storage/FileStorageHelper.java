/*
 * Reads and writes the default shared preferences of the given context, with empty-string and
 * false defaults for missing keys. A list is stored as one string, its items joined by
 * LIST_SEPARATOR, and split back on read. Each write goes through apply(), so it is queued without
 * waiting for the disk.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/** Typed access to the default shared preferences; lists are kept as one joined string. */
public final class FileStorageHelper {
    /**
     * An item that itself contains this separator comes back as several items.
     */
    private static final String LIST_SEPARATOR = "‚‗‚";

    /**
     * Holds a SharedPreferences, cast back at each use.
     */
    public final Object preferences;

    public FileStorageHelper(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final String getString(String key) {
        return ((SharedPreferences) this.preferences).getString(key, "");
    }

    public final boolean getBoolean(String key) {
        return ((SharedPreferences) this.preferences).getBoolean(key, false);
    }

    public final void putString(String key, String value) {
        ((SharedPreferences) this.preferences).edit().putString(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        ((SharedPreferences) this.preferences).edit().putBoolean(key, value).apply();
    }

    /**
     * The value comes before the key here, unlike putString and putBoolean.
     */
    public final void putInt(int value, String key) {
        ((SharedPreferences) this.preferences).edit().putInt(key, value).apply();
    }

    public final ArrayList<String> readList(String key) {
        String joined = ((SharedPreferences) this.preferences).getString(key, "");
        // An empty list and a list of one empty item both write "", so both read back as an empty
        // list.
        if (joined.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(TextUtils.split(joined, LIST_SEPARATOR)));
    }

    public final ArrayList<String> loadList(String key) {
        return readList(key);
    }

    public final void writeList(String key, ArrayList<String> list) {
        putString(key, TextUtils.join(LIST_SEPARATOR, list));
    }
}
