package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

/**
 * A settings entry. Only its context is used, by the copied summary providers, under the
 * obfuscated field name {@link #a} (mContext).
 */
public class Preference {
    public final Context a;
    private String key;
    private CharSequence title;
    private CharSequence summary;
    private SummaryProvider summaryProvider;

    private boolean persistent = true;
    private int widgetLayoutResId;
    private OnPreferenceChangeListener changeListener;

    public Preference(Context context) {
        this.a = context;
    }

    public Preference(Context context, AttributeSet attrs) {
        // Attributes are ignored here; the library reads key, title, summary and the rest from
        // them.
        this(context);
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context);
    }

    public Preference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(context);
    }

    public void onAttached() {
    }

    public void onBindViewHolder(PreferenceViewHolder holder) {
    }

    protected void onClick() {
    }

    protected void onSetInitialValue(Object defaultValue) {
    }

    protected Object onGetDefaultValue(TypedArray a, int index) {
        return null;
    }

    protected void notifyChanged() {
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public void setWidgetLayoutResource(int widgetLayoutResId) {
        this.widgetLayoutResId = widgetLayoutResId;
    }

    public int getWidgetLayoutResource() {
        return widgetLayoutResId;
    }

    public SharedPreferences getSharedPreferences() {
        // Uses the framework's default preferences; the library uses its own PreferenceManager's
        // preferences and gives null before being attached to one.
        return PreferenceManager.getDefaultSharedPreferences(a);
    }

    protected int getPersistedInt(int defaultReturnValue) {
        // An empty key is used as a key here; the library treats it as no key and returns the
        // default.
        return key == null || !persistent ? defaultReturnValue : getSharedPreferences().getInt(key, defaultReturnValue);
    }

    protected boolean persistInt(int value) {
        if (key == null || !persistent) {
            return false;
        }
        getSharedPreferences().edit().putInt(key, value).apply();
        return true;
    }

    protected String getPersistedString(String defaultReturnValue) {
        return key == null || !persistent ? defaultReturnValue : getSharedPreferences().getString(key, defaultReturnValue);
    }

    protected boolean persistString(String value) {
        if (key == null || !persistent) {
            return false;
        }
        getSharedPreferences().edit().putString(key, value).apply();
        return true;
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        changeListener = listener;
    }

    public boolean callChangeListener(Object newValue) {
        return changeListener == null || changeListener.onPreferenceChange(this, newValue);
    }

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    public Context getContext() {
        return a;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setSummary(CharSequence summary) {
        // The library throws IllegalStateException while a summary provider is set; here the text
        // is stored and the provider still wins.
        this.summary = summary;
    }

    @SuppressWarnings("unchecked")
    public CharSequence getSummary() {
        return summaryProvider != null ? summaryProvider.provideSummary(this) : summary;
    }

    public void setSummaryProvider(SummaryProvider summaryProvider) {
        this.summaryProvider = summaryProvider;
    }

    public SummaryProvider getSummaryProvider() {
        return summaryProvider;
    }

    public interface SummaryProvider<T extends Preference> {
        CharSequence provideSummary(T preference);
    }
}
