/*
 * Lets the user edit the code editor's settings and stores each change at once through
 * FileStorageHelper under settings_editor_* keys. onCreate loads the stored values, falling back
 * to the IDLE_FINGERS theme and font size 14, and fills two spinners and five checkboxes with
 * them. onItemSelected writes the spinner choices back, and onCheckboxClicked writes checkbox
 * states. Theme labels come from the editor_themes string array and are paired with AceEditor
 * Theme constants in themesByName. Free users get a banner ad built in code and added to a
 * FrameLayout, while premium users see neither that ad nor the back button.
 */
package com.calraren.htmleditor.features.editor_settings;

import app.editorsettings.listeners.PortTextWatcher;
import app.editorsettings.listeners.EditorSettingsClickListener;

import theme.ThemeApplier;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.state.AppStateHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.susmit.aceeditor.AceEditor.Theme;

import storage.FileStorageHelper;

import app.core.AdRequestBuilder;
import app.selrevio.template.ActivityTagResolver;

public class EditorSettingsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    public final String title = "Editor Settings";
    public AppStateHelper appHelper;
    public ImageButton backButton;
    public FileStorageHelper prefsHelper;
    public FrameLayout adContainer;
    public Spinner themeSpinner;
    public Spinner fontSizeSpinner;
    /**
     * Maps each editor_themes label to the Theme constant at the same index.
     */
    public HashMap themesByName;
    public CustomButton actionButton;
    public CheckBox autosaveCheckBox;
    public CheckBox separateEditorsCheckBox;
    public TextView separateEditorsLabel;
    public CheckBox softWrapCheckBox;
    public CheckBox autocompleteCheckBox;
    public CheckBox snippetsCheckBox;
    public EditText browserPortField;
    /**
     * Holds the spinner label text itself, which is also what getPosition uses to find the spinner
     * row.
     */
    public String selectedTheme;
    public String selectedFontSize;
    public ArrayAdapter themeAdapter;
    public ArrayAdapter fontSizeAdapter;

    @SuppressLint("NonConstantResourceId")
    public void onCheckboxClicked(final View view) {
        final boolean checked = ((CheckBox)view).isChecked();
        switch (view.getId()) {
            case R.id.autocomplete_checkbox:
                this.prefsHelper.putBoolean("settings_editor_autocomplete", checked);
                break;
            case R.id.separate_editors_checkbox:
                // On every toggle the label gets the description for the new state and is made
                // visible.
                if (checked) {
                    this.separateEditorsLabel.setText(this.getString(R.string.separate_editors_on_desc));
                } else {
                    this.separateEditorsLabel.setText(this.getString(R.string.separate_editors_off_desc));
                }
                this.separateEditorsLabel.setVisibility(View.VISIBLE);
                this.prefsHelper.putBoolean("settings_editor_separateeditors", checked);
                break;
            case R.id.snippets_checkbox:
                this.prefsHelper.putBoolean("settings_editor_enablesnippets", checked);
                break;
            case R.id.soft_wrap_checkbox:
                this.prefsHelper.putBoolean("settings_editor_softwrap", checked);
                break;
            case R.id.autosave_checkbox:
                this.prefsHelper.putBoolean("settings_editor_autosave", checked);
                break;
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < 35)
            EdgeToEdge.a(this);

        super.onCreate(savedInstanceState);
        this.prefsHelper = new FileStorageHelper(this);
        this.appHelper = new AppStateHelper(this);
        this.appHelper.setUp();
        this.setContentView(R.layout.activity_editor_settings);
        g.n_2.l();
        final ActionBar delegate = this.q();
        this.getWindow();
        new ThemeApplier(this).apply(delegate, false);
        ((TextView)findViewById(R.id.title)).setText(this.title);
        this.backButton = (ImageButton)this.findViewById(R.id.back_button);
        if (this.appHelper.isPremium()) {
            this.backButton.setVisibility(View.GONE);
        }
        this.adContainer = (FrameLayout)this.findViewById(R.id.ad_view);
        this.themeSpinner = (Spinner)this.findViewById(R.id.theme_spinner);
        this.fontSizeSpinner = (Spinner)this.findViewById(R.id.font_size_spinner);
        this.actionButton = (CustomButton)this.findViewById(R.id.action_button);
        this.autosaveCheckBox = (CheckBox)this.findViewById(R.id.autosave_checkbox);
        this.separateEditorsCheckBox = (CheckBox)this.findViewById(R.id.separate_editors_checkbox);
        this.separateEditorsLabel = (TextView)this.findViewById(R.id.separate_editors_label);
        this.softWrapCheckBox = (CheckBox)this.findViewById(R.id.soft_wrap_checkbox);
        this.autocompleteCheckBox = (CheckBox)this.findViewById(R.id.autocomplete_checkbox);
        this.snippetsCheckBox = (CheckBox)this.findViewById(R.id.snippets_checkbox);
        this.browserPortField = (EditText)this.findViewById(R.id.browser_port_number);
        // The banner is built only for free users.
        if (!appHelper.isPremium()) {
            final FrameLayout frameLayout = adContainer;
            final AppStateHelper helper = appHelper;
            final boolean premium = helper.isPremium();
            final Activity activity = helper.activity;
            final AdView adView = new AdView(activity);
            adView.setAdSize(com.google.android.gms.ads.AdSize.h_2);
            adView.setAdUnitId("YOUR_AD_UNIT_ID");
            if(premium) {
                adView.setVisibility(8);
            } else {
                adView.setVisibility(0);
                MobileAds.a(activity, new ActivityTagResolver(21));
                com.google.android.gms.internal.play_billing.a_2.r(new AdRequestBuilder(), adView);
            }
            // The view is added to adContainer only after its size, unit id, visibility and
            // request have been set up.
            frameLayout.addView(adView);
        }
        // A missing or empty stored theme falls back to IDLE_FINGERS, and a missing or empty font
        // size falls back to 14, so each spinner gets a non-empty value to look up.
        if ((this.selectedTheme = this.prefsHelper.getString("settings_editor_theme")) == null || this.selectedTheme.isEmpty()) {
            this.selectedTheme = "IDLE_FINGERS";
        }
        if ((this.selectedFontSize = this.prefsHelper.getString("settings_editor_fontsize")) == null || this.selectedFontSize.isEmpty()) {
            this.selectedFontSize = "14";
        }
        final Resources resources = this.getResources();
        final List<Theme> list = Arrays.asList(Theme.values());
        final String[] stringArray = resources.getStringArray(R.array.editor_themes);
        this.themesByName = new HashMap();
        // Labels and Theme constants are paired by index. The array must therefore be no longer
        // than Theme.values(), or list.get throws IndexOutOfBoundsException, and its order must
        // match the enum order.
        for (int i = 0; i < stringArray.length; ++i) {
            this.themesByName.put(stringArray[i], list.get(i));
        }
        this.themeSpinner.setOnItemSelectedListener(this);
        (this.themeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, stringArray)).setDropDownViewResource(R.layout.spinner_dropdown_item2);
        this.themeSpinner.setAdapter(this.themeAdapter);
        // getPosition returns the label's index, or -1 when the stored theme is not in
        // editor_themes.
        this.themeSpinner.setSelection(this.themeAdapter.getPosition(this.selectedTheme));
        // Sizes 10 to 30 are offered as strings, so the default 14 sits at position 4, and a
        // stored value outside this range gives position -1.
        final String[] fontSizeArray = { "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30" };
        this.fontSizeSpinner.setOnItemSelectedListener(this);
        (this.fontSizeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, fontSizeArray)).setDropDownViewResource(R.layout.spinner_dropdown_item2);
        this.fontSizeSpinner.setAdapter(this.fontSizeAdapter);
        this.fontSizeSpinner.setSelection(this.fontSizeAdapter.getPosition(this.selectedFontSize));
        this.actionButton.setOnClickListener(new EditorSettingsClickListener(this, 0));
        // Each of the five checkboxes gets an EditorSettingsClickListener built with 1, and is
        // then checked from its stored boolean.
        this.autosaveCheckBox.setOnClickListener(new EditorSettingsClickListener(this, 1));
        this.autosaveCheckBox.setChecked(this.prefsHelper.getBoolean("settings_editor_autosave"));
        this.separateEditorsCheckBox.setOnClickListener(new EditorSettingsClickListener(this, 1));
        this.separateEditorsCheckBox.setChecked(this.prefsHelper.getBoolean("settings_editor_separateeditors"));
        this.softWrapCheckBox.setOnClickListener(new EditorSettingsClickListener(this, 1));
        this.softWrapCheckBox.setChecked(this.prefsHelper.getBoolean("settings_editor_softwrap"));
        this.autocompleteCheckBox.setOnClickListener(new EditorSettingsClickListener(this, 1));
        this.autocompleteCheckBox.setChecked(this.prefsHelper.getBoolean("settings_editor_autocomplete"));
        this.snippetsCheckBox.setOnClickListener(new EditorSettingsClickListener(this, 1));
        this.snippetsCheckBox.setChecked(this.prefsHelper.getBoolean("settings_editor_enablesnippets"));
        final EditText browserPortField = this.browserPortField;
        // The port is read straight from the underlying SharedPreferences with a default of 0, so
        // the field shows 0 when the key has never been stored.
        final int integer = ((SharedPreferences) this.prefsHelper.preferences).getInt("settings_external_browser_port_number", 0);
        browserPortField.setText(String.valueOf(integer));
        // The watcher is added after setText, so filling in the stored port does not pass through
        // it.
        this.browserPortField.addTextChangedListener(new PortTextWatcher(this, this.browserPortField));
        this.appHelper.finishSetUp();
    }

    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Both spinners share this listener, so the parent's view id picks which key is written.
        // The stored value is the item's text, for example 16, not its index.
        switch (parent.getId()) {
            case R.id.font_size_spinner:
                this.prefsHelper.putString("settings_editor_fontsize", parent.getItemAtPosition(position).toString());
                break;
            case R.id.theme_spinner:
                this.prefsHelper.putString("settings_editor_theme", parent.getItemAtPosition(position).toString());
                break;
        }
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
