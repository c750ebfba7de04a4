/*
 * Builds the editor settings screen, reading saved values through PreferencesHelper and writing
 * each change straight back. onCreate finds the views and applies subscription gating. It then
 * fills the theme and font size spinners, the checkboxes and the port field from stored values and
 * attaches listeners. onItemSelected and onCheckboxClicked save spinner and checkbox changes under
 * the same "settings_editor_*" keys that onCreate reads. subStatus is read once and shared by both
 * paths: unless it is "1", the upgrade button and banner show, the stored theme is forced to
 * IDLE_FINGERS, and onItemSelected refuses any other theme.
 */
package com.calraren.htmleditor.home_section.editor_settings;

import A0.ToolbarHelper;

import J4.EditorTheme;

import M1.LifecycleHelper;

import S0.PreferencesHelper;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.o_2;

import com.calraren.htmleditor.R;

import g.K;
import g.i;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import z1.EditorClickListener;
import z1.PortWatcher;

/**
 * Receives selection events for both spinners; onItemSelected tells them apart by the parent
 * view's id.
 */
public class EditorSettingsActivity extends i implements AdapterView.OnItemSelectedListener {

    public final String title = "Editor Settings";
    public ImageButton upgradeButton;
    public Button actionButton;
    public CheckBox autoSaveCheckBox, separateEditorsCheckBox, softWrapCheckBox, autoCompleteCheckBox, enableSnippetsCheckBox;
    public EditText portNumberEditText;
    public FrameLayout adContainer;
    public PreferencesHelper preferences;
    public TextView separateEditorsTextView;
    public LifecycleHelper adManager;
    /**
     * theme and fontSize hold the stored values used to preselect the spinners; subStatus is "1"
     * for a subscriber and defaults to "0" when the flag was never saved.
     */
    public String theme, fontSize, subStatus;
    public Spinner editorThemeSpinner, editorFontSizeSpinner;
    public ArrayAdapter editorThemeArrayAdapter, editorFontSizeArrayAdapter;
    /**
     * Keys are theme names from R.array.editor_themes; values are the EditorTheme constants at the
     * same index.
     */
    public HashMap themeHashMap;

    @Override
    public final void onCreate(Bundle savedInstance) {
        if (Build.VERSION.SDK_INT < 35) {
            int defaultValue = o_2.a;
            o_2.a(this);
        }
        super.onCreate(savedInstance);
        preferences = new PreferencesHelper(this);
        adManager = new LifecycleHelper(this);
        // beginSetup here and completeSetup at the end of onCreate bracket all of the view setup
        // on the same helper.
        adManager.beginSetup();

        // initialize
        setContentView(R.layout.activity_editor_settings);
        g.o_2.k();
        K actionBar = q();
        getWindow();
        new ToolbarHelper(this).setupActionBar(actionBar);
        // set activity title
        ((TextView) findViewById(R.id.toolbar_text_view)).setText(title);

        // shared Preference
        subStatus = getApplicationContext().getSharedPreferences("MyUserPrefs", MODE_PRIVATE).getString("subscribed_or_not", "0");

        // Any value other than "1", including the "0" default, is treated as not subscribed
        // throughout this class.
        upgradeButton = (ImageButton) findViewById(R.id.toolbar_crown_button);
        if (subStatus.equals("1"))
            upgradeButton.setVisibility(View.GONE);

        adContainer = (FrameLayout) findViewById(R.id.banner_container);

        editorThemeSpinner = (Spinner) findViewById(R.id.editor_settings_theme_spinner);
        editorFontSizeSpinner = (Spinner) findViewById(R.id.editor_settings_fontsize_spinner);

        actionButton = (Button) findViewById(R.id.am_primary_button);

        autoSaveCheckBox = (CheckBox) findViewById(R.id.settings_editor_autosave_checkbox);
        separateEditorsCheckBox = (CheckBox) findViewById(R.id.settings_editor_separateeditors_checkbox);
        separateEditorsTextView = (TextView) findViewById(R.id.settings_editor_separateeditors_textview);
        softWrapCheckBox = (CheckBox) findViewById(R.id.settings_editor_softwrap_checkbox);
        autoCompleteCheckBox = (CheckBox) findViewById(R.id.settings_editor_autocomplete_checkbox);
        enableSnippetsCheckBox = (CheckBox) findViewById(R.id.settings_editor_enablesnippets_checkbox);

        portNumberEditText = (EditText) findViewById(R.id.browser_port_number_edittext);

        // load ad
        if (!subStatus.equals("1"))
            adContainer.addView(adManager.createAdView(subStatus.equals("1")));

        theme = preferences.getString("settings_editor_theme");
        // A missing or empty stored theme falls back to IDLE_FINGERS.
        theme = (theme != null && !theme.isEmpty()) ? theme : "IDLE_FINGERS";
        // Non-subscribers always get IDLE_FINGERS, and it is written back, so a different theme
        // saved earlier is overwritten in preferences too.
        if (!subStatus.equals("1")) {
            theme = "IDLE_FINGERS";
            preferences.putString("settings_editor_theme", "IDLE_FINGERS");
        }

        fontSize = preferences.getString("settings_editor_fontsize");
        // Same fallback for font size: an unset value becomes "14", which is in the spinner's 10
        // to 30 list.
        fontSize = (fontSize != null && !fontSize.isEmpty()) ? fontSize : "14";

        // setup theme
        // map each theme name from the string array to its enum value
        List<EditorTheme> getThemeArrayList = Arrays.asList(EditorTheme.values());
        String[] editor_themes_array = getResources().getStringArray(R.array.editor_themes);

        themeHashMap = new HashMap<>();

        // Pairing is by index, so the string array must list themes in the same order as
        // EditorTheme's constants and be no longer than them. For example, entry 0 maps to the
        // first constant, and an extra string entry would make get throw
        // IndexOutOfBoundsException.
        for (int pos = 0; pos < editor_themes_array.length; pos++) {
            themeHashMap.put(editor_themes_array[pos], getThemeArrayList.get(pos));
        }

        // The listener is attached before the adapter and the preselection, so the initial
        // selection can reach onItemSelected, which then stores the same value again.
        editorThemeSpinner.setOnItemSelectedListener(this);
        editorThemeArrayAdapter = new ArrayAdapter(this, R.layout.custom_spinner_list_row, editor_themes_array);
        editorThemeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        editorThemeSpinner.setAdapter(editorThemeArrayAdapter);
        // Preselects by looking up the stored name's index in the adapter, so the stored string
        // must match an array entry exactly.
        editorThemeSpinner.setSelection(editorThemeArrayAdapter.getPosition(theme));

        // setup font size
        String[] editor_font_size_array = new String[]{"10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30"};
        editorFontSizeSpinner.setOnItemSelectedListener(this);
        editorFontSizeArrayAdapter = new ArrayAdapter(this, R.layout.custom_spinner_list_row, editor_font_size_array);
        editorFontSizeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        editorFontSizeSpinner.setAdapter(editorFontSizeArrayAdapter);
        // For example, fontSize "14" sits at index 4 of the list, so that row is selected.
        editorFontSizeSpinner.setSelection(editorFontSizeArrayAdapter.getPosition(fontSize));

        // set listener to actionButton
        actionButton.setOnClickListener(new EditorClickListener(this, 0));

        autoSaveCheckBox.setOnClickListener(new EditorClickListener(this, 1));
        autoSaveCheckBox.setChecked(preferences.getBoolean("settings_editor_autosave"));

        separateEditorsCheckBox.setOnClickListener(new EditorClickListener(this, 1));
        separateEditorsCheckBox.setChecked(preferences.getBoolean("settings_editor_separateeditors"));

        softWrapCheckBox.setOnClickListener(new EditorClickListener(this, 1));
        softWrapCheckBox.setChecked(preferences.getBoolean("settings_editor_softwrap"));

        autoCompleteCheckBox.setOnClickListener(new EditorClickListener(this, 1));
        autoCompleteCheckBox.setChecked(preferences.getBoolean("settings_editor_autocomplete"));

        enableSnippetsCheckBox.setOnClickListener(new EditorClickListener(this, 1));
        enableSnippetsCheckBox.setChecked(preferences.getBoolean("settings_editor_enablesnippets"));

        // The port is read as an int straight from the wrapped SharedPreferences, defaulting to 0,
        // and shown as text, e.g. "0" when never set.
        portNumberEditText.setText(String.valueOf(((SharedPreferences) preferences.sharedPreferences).getInt("settings_external_browser_port_number", 0)));
        // watch the port number input
        portNumberEditText.addTextChangedListener(new PortWatcher(this, portNumberEditText));

        adManager.completeSetup();
    }

    @SuppressLint("NonConstantResourceId")
    public void onCheckboxClicked(View view) {
        // The view is cast to CheckBox; its state has already toggled when this runs, so checked
        // is the new value.
        boolean checked = ((CheckBox) view).isChecked();
        // Check which checkbox was clicked
        switch (view.getId()) {
            case R.id.settings_editor_softwrap_checkbox:
                preferences.putBoolean("settings_editor_softwrap", checked);
                break;
            case R.id.settings_editor_autocomplete_checkbox:
                preferences.putBoolean("settings_editor_autocomplete", checked);
                break;
            case R.id.settings_editor_enablesnippets_checkbox:
                preferences.putBoolean("settings_editor_enablesnippets", checked);
                break;
            case R.id.settings_editor_separateeditors_checkbox:
                // Besides storing the flag, this case swaps the explanatory text to match the new
                // state and makes the text view visible.
                if (checked)
                    separateEditorsTextView.setText(getString(R.string.separate_editor_value));
                else
                    separateEditorsTextView.setText(getString(R.string.separate_editor_default_value));

                separateEditorsTextView.setVisibility(View.VISIBLE);
                preferences.putBoolean("settings_editor_separateeditors", checked);
                break;
            case R.id.settings_editor_autosave_checkbox:
                preferences.putBoolean("settings_editor_autosave", checked);
                break;
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.editor_settings_theme_spinner:
                String selectedTheme = parent.getItemAtPosition(position).toString();
                // Subscribers may save any theme; others may only save IDLE_FINGERS.
                if (subStatus.equals("1") || selectedTheme.equals("IDLE_FINGERS")) {
                    preferences.putString("settings_editor_theme", selectedTheme);
                } else {
                    // The revert selects IDLE_FINGERS, which comes back through this method and
                    // passes the check above, so IDLE_FINGERS is what gets stored.
                    editorThemeSpinner.setSelection(editorThemeArrayAdapter.getPosition("IDLE_FINGERS"));
                    adManager.showMessage("You can't able change the editor themes in the FREE version.");
                }
                break;
            case R.id.editor_settings_fontsize_spinner:
                String selectedFontSize = parent.getItemAtPosition(position).toString();
                // Font size is stored as the list's string, e.g. "18", the same string form that
                // onCreate reads back.
                preferences.putString("settings_editor_fontsize", selectedFontSize);
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }
}
