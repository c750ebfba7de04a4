/*
 * Builds an HTTP request form with a URL field, a method spinner and a growing list of key/value
 * header rows created in code inside headersLayout. rowCount mirrors how many rows headersLayout
 * holds. addKeyValueRow, removeRows and fillHeadersFromMap keep that count and the remove button's
 * visibility in step. Ticking the example preset checkbox fills a sample URL for the selected
 * method, then either clears every header row or fills three preset headers. Theme colours and the
 * code font are resolved once in onCreate and reused for every row built later.
 */
package com.calraren.htmleditor.home_section.http_request;

import A.StringUtils;

import A0.EditTextStyler;
import A0.ToolbarHelper;

import A1.AdInitListener;

import B0.MessageHelper;

import B1.MethodSelectedListener;
import B1.RequestClickListener;

import E4.ViewCallback;

import F.ContextCompat;

import G.ResourcesCompat;

import M1.HeaderPresets;
import M1.LifecycleHelper;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.o_2;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.textfield.TextInputLayout;

import g.K;
import g.i;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HttpRequestActivity extends i implements AdapterView.OnItemSelectedListener {

    public static final int INITIAL_STATE = 0;
    public final String title = "HTTP Request";
    /**
     * Number of header rows currently in headersLayout; it must match the layout's children,
     * because removeRows deletes from the end while counting down.
     */
    public int rowCount = 0;
    public ImageButton upgradeButton;
    public TextInputLayout urlTextInputLayout;
    public EditText urlEditText;
    public CheckBox examplePresetCheckBox;
    public Spinner httpMethodSpinner;
    public LinearLayout headersLayout;
    public Button removeHeaderButton, sendRequestButton;
    public ProgressBar progressBar;
    public ViewCallback navigator;
    public LifecycleHelper lifecycleHelper;
    public TypedValue textColor, accentColor, fontFamily;
    public HashMap headerMap;

    @Override
    public final void onCreate(Bundle savedInstance) {
        if (Build.VERSION.SDK_INT < 35) {
            int defaultValue = o_2.a;
            o_2.a(this);
        }
        super.onCreate(savedInstance);
        navigator = new ViewCallback(this);
        lifecycleHelper = new LifecycleHelper(this);
        lifecycleHelper.beginSetup();
        setContentView(R.layout.activity_http_request);
        g.o_2.k();

        K actionBar = q();
        getWindow();
        new ToolbarHelper(this).setupActionBar(actionBar);
        // set activity title
        ((TextView) findViewById(R.id.toolbar_text_view)).setText(title);

        String subStatus = getApplicationContext().getSharedPreferences("MyUserPrefs", MODE_PRIVATE).getString("subscribed_or_not", "0");
        upgradeButton = (ImageButton) findViewById(R.id.toolbar_crown_button);
        if (subStatus.equals("1"))
            upgradeButton.setVisibility(View.GONE);

        AdView adView = (AdView) findViewById(R.id.banner_container);
        if (subStatus.equals("1"))
            adView.setVisibility(View.GONE);
        else {
            adView.setVisibility(View.VISIBLE);
            // initialize the Mobile Ads SDK.
            MobileAds.initialize(this, new AdInitListener(1));
            com.google.android.gms.internal.clearcut.a_2.o(new ViewCallback(18), adView);
        }

        // Resolved before any row is built, because createEditText reads textColor, accentColor
        // and fontFamily for every field; the addKeyValueRow call later in onCreate depends on
        // this order.
        textColor = new TypedValue();
        accentColor = new TypedValue();
        fontFamily = new TypedValue();
        // The stroke colour attribute doubles as the text and hint colour of the header fields.
        getTheme().resolveAttribute(R.attr.et_stroke_color, textColor, true);
        getTheme().resolveAttribute(R.attr.accentColor, accentColor, true);
        getTheme().resolveAttribute(R.attr.codeFont, fontFamily, true);

        headerMap = new HashMap<>();

        urlTextInputLayout = (TextInputLayout) findViewById(R.id.http_request_url_text_input_layout);
        urlEditText = (EditText) findViewById(R.id.http_request_url_input_edittext);
        examplePresetCheckBox = (CheckBox) findViewById(R.id.http_request_example_preset_checkbox);

        // example presets
        examplePresetCheckBox.setOnClickListener(new RequestClickListener(this, 0));

        String[] http_methods_string_array = this.getResources().getStringArray(R.array.http_methods_array);

        httpMethodSpinner = (Spinner) findViewById(R.id.http_request_method_spinner);
        httpMethodSpinner.setOnItemSelectedListener(this);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.custom_spinner_list_row, http_methods_string_array);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        httpMethodSpinner.setAdapter(arrayAdapter);
        // A Spinner keeps a single listener, so this replaces the activity set a few lines above,
        // and the activity's own empty onItemSelected is not called for this spinner.
        httpMethodSpinner.setOnItemSelectedListener(new MethodSelectedListener(this, 0));

        headersLayout = (LinearLayout) findViewById(R.id.http_request_header_container);
        sendRequestButton = (Button) findViewById(R.id.http_request_send_button);
        removeHeaderButton = (Button) findViewById(R.id.http_request_remove_header_button);
        progressBar = (ProgressBar) findViewById(R.id.http_progressbar);

        // Stays hidden until addKeyValueRow adds a row.
        removeHeaderButton.setVisibility(View.GONE);

        sendRequestButton.setOnClickListener(new RequestClickListener(this, 1));
        removeHeaderButton.setOnClickListener(new RequestClickListener(this, 2));

        // The form starts with one empty header row, which also makes the remove button visible.
        addKeyValueRow();

        Button addAuthorizationButton = (Button) findViewById(R.id.http_request_add_authorization_button);
        addAuthorizationButton.setOnClickListener(new RequestClickListener(this, 3));
        lifecycleHelper.completeSetup();
    }

    @SuppressLint("NonConstantResourceId")
    public void onCheckboxClicked(View view) {
        boolean checked = ((CheckBox) view).isChecked();
        int id = view.getId();
        switch (id) {
            case R.id.http_request_example_preset_checkbox:
                if (checked) {
                    // The selected method is turned into a type and back into a name, so the
                    // switch below compares against names such as "GET" and "POST".
                    String selectedMethod = httpMethodSpinner.getSelectedItem().toString();
                    int selectedMethodType = StringUtils.toMethodType(selectedMethod);
                    String presetUrl = "https://jsonplaceholder.typicode.com/posts";
                    String methodString = StringUtils.toMethodName(selectedMethodType);
                    // GET, HEAD, DELETE, OPTIONS and TRACE clear every header row; POST, PUT and
                    // PATCH fill three preset header rows instead. For example, PUT appends "/1"
                    // to the base posts URL.
                    switch (methodString) {
                        case "GET":
                            presetUrl += "?_limit=5&_sort=desc";
                            urlEditText.setText(presetUrl);
                            // Passing rowCount removes every row, because removeRows loops once
                            // per current row.
                            removeRows(rowCount);
                            break;
                        case "POST":
                            urlEditText.setText(presetUrl);
                            fillHeadersFromMap();
                            break;
                        case "HEAD":
                            presetUrl += "/1";
                            urlEditText.setText(presetUrl);
                            removeRows(rowCount);
                            break;
                        case "PUT":
                            presetUrl += "/1";
                            urlEditText.setText(presetUrl);
                            fillHeadersFromMap();
                            break;
                        case "DELETE":
                            presetUrl += "/1";
                            urlEditText.setText(presetUrl);
                            removeRows(rowCount);
                            break;
                        case "PATCH":
                            presetUrl += "/1";
                            urlEditText.setText(presetUrl);
                            fillHeadersFromMap();
                            break;
                        case "OPTIONS":
                            urlEditText.setText(presetUrl);
                            removeRows(rowCount);
                            break;
                        case "TRACE":
                            presetUrl += "/trace";
                            urlEditText.setText(presetUrl);
                            removeRows(rowCount);
                            break;
                    }
                    MessageHelper messageHelper = new MessageHelper(this);
                    // The message follows any checked preset once the URL is set; unticking the
                    // box skips this whole block and leaves the URL and headers unchanged.
                    messageHelper.show(2, getString(R.string.request_preset_message));
                }
                break;
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }

    public final EditText createEditText(int margin, int padding, String hint) {
        // Width 0 with weight 1 lets the key and value fields split the row's free width equally,
        // while the "=" label between them takes only its own width.
        LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        editTextParams.setMargins(margin, margin, margin, margin);

        EditText editText = new EditText(this);
        editText.setLayoutParams(editTextParams);
        editText.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_background));
        editText.setTextColor(textColor.data);
        editText.setPadding(padding, padding, padding, padding);
        editText.setTextSize(16f);
        // fontFamily holds the resource id resolved from the theme's codeFont attribute.
        editText.setTypeface(ResourcesCompat.getFont(this, fontFamily.resourceId));
        editText.setHint(hint);
        editText.setHintTextColor(textColor.data);
        // EditTextStyler is applied only on Android 10 (API 29) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            EditTextStyler.style(editText);
        }

        return editText;
    }


    public final void addKeyValueRow() {
        LinearLayout rowLayout = new LinearLayout(this);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Sizes are given in dp and scaled by screen density: at density 2.0 the margin is 10 px
        // and the field padding 30 px, and the int cast drops any fraction.
        int scaledSizeInPixels = (int) (5 * getResources().getDisplayMetrics().density);
        rowParams.setMargins(scaledSizeInPixels, scaledSizeInPixels, scaledSizeInPixels, 0);
        int editTextPadding = (int) (15 * getResources().getDisplayMetrics().density);

        rowLayout.setLayoutParams(rowParams);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setGravity(Gravity.CENTER);

        EditText keyEditText = createEditText(scaledSizeInPixels, editTextPadding, "Key");
        // Child order matters: index 0 is the key field, 1 the "=" label and 2 the value field,
        // and fillHeadersFromMap reads them by position.
        rowLayout.addView(keyEditText);

        TextView equalTextView = new TextView(this);
        equalTextView.setText("=");
        equalTextView.setTextSize(16f);
        equalTextView.setTextColor(accentColor.data);
        equalTextView.setTypeface(equalTextView.getTypeface(), Typeface.BOLD);
        rowLayout.addView(equalTextView);

        EditText valueEditText = createEditText(scaledSizeInPixels, editTextPadding, "Value");
        rowLayout.addView(valueEditText);
        // Rows are appended at the end, matching removeRows, which always deletes the last child.
        headersLayout.addView(rowLayout);
        rowCount++;

        if (rowCount > 0) {
            removeHeaderButton.setVisibility(View.VISIBLE);
        }
    }

    public final void removeRows(int rowNumber) {
        // Runs rowNumber times but removes only while rows remain, so a count above rowCount just
        // empties the list, and zero or a negative count does nothing. For example, with rowCount
        // 2, removeRows(5) removes two rows.
        for (int i = 0; i < rowNumber; i++) {
            if (rowCount > 0) {
                // Get the last key-value row pair
                int lastChildIndex = headersLayout.getChildCount() - 1;
                LinearLayout lastRowLayout = (LinearLayout) headersLayout.getChildAt(lastChildIndex);
                headersLayout.removeView(lastRowLayout);
                rowCount--;
            }
            // Checked inside the loop, so the remove button is hidden as soon as the count reaches
            // 0.
            if (rowCount == 0) {
                removeHeaderButton.setVisibility(View.GONE);
            }
        }
    }

    public final void fillHeadersFromMap() {
        // adding 3 rows
        addKeyValueRow();
        addKeyValueRow();
        addKeyValueRow();
        Map presetHeaders = HeaderPresets.headers;
        // Keys and values are paired by index, which relies on the map returning keySet and values
        // in matching order; the map must also hold at least three entries.
        ArrayList<String> keys = new ArrayList<>(presetHeaders.keySet());
        ArrayList<String> values = new ArrayList<>(presetHeaders.values());
        for (int i = 0; i < 3; i++) {
            // Fills the first three rows, which may be older rows rather than the ones just added.
            // For example, with one existing row rowCount becomes 4, rows 0 to 2 are filled, and
            // the fourth is left blank.
            LinearLayout keyValueLayout = (LinearLayout) headersLayout.getChildAt(i);
            EditText keyEditText = (EditText) keyValueLayout.getChildAt(0);
            EditText valueEditText = (EditText) keyValueLayout.getChildAt(2);
            keyEditText.setText(keys.get(i));
            valueEditText.setText(values.get(i));
        }
        // Trims from the end back to exactly three rows; continuing the example, removeRows(1)
        // deletes the fourth, blank row.
        removeRows(rowCount - 3);
    }
}
