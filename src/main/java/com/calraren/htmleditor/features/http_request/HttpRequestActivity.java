/*
 * Builds a form for composing an HTTP request: a URL field, a method spinner filled from
 * R.array.http_methods, an example-data checkbox and a growing list of key/value header rows.
 * headerRowCount tracks the rows in headersLayout and decides whether the remove-row button shows.
 * addRow, removeRows and fillExample keep that count in step with the views. Theme colours and the
 * font are resolved in onCreate before the first row is built, because createCell and addRow read
 * them. onCheckboxClicked sets an example URL for the chosen method and either fills three example
 * header rows or clears every row.
 */
package com.calraren.htmleditor.features.http_request;

import app.core.AdRequestBuilder;
import core.AutofillHelper;

import app.selrevio.template.ActivityTagResolver;

import prefs.PreferenceHelper;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import requests.ButtonClickListener;
import requests.SpinnerSelectionListener;

import theme.ThemeApplier;

import samples.ExampleData;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.a_2;
import com.google.android.material.textfield.TextInputLayout;


import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import state.AppStateHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class HttpRequestActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    public static final int defaultCode = 0;

    public ImageButton backButton;
    public AdRequestBuilder navigator;
    public AppStateHelper appState;
    public TextInputLayout urlInputLayout;
    /**
     * Rows added minus rows removed; removeRows always takes the last child of headersLayout, so
     * this count must match the rows actually in that layout.
     */
    public int headerRowCount = 0;
    public LinearLayout headersLayout;
    public HashMap exampleData;
    public EditText urlEditText;
    /**
     * Resolved in onCreate and read by createCell and addRow, so these must be set before any row
     * is created.
     */
    public TypedValue textColor, accentColor, fontFamily;
    public CheckBox exampleCheckBox;
    public Spinner methodSpinner;
    public CustomButton sendButton, removeRowButton;
    public ProgressBar progressBar;
    public final String TITLE = "HTTP Request";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM)
            EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        navigator = new AdRequestBuilder(this);
        appState = new AppStateHelper(this);
        appState.beforeLayout();
        setContentView(R.layout.activity_http_request);

        g.n_2.l();

        ActionBar appToolbar = getSupportActionBar();

        Window window = HttpRequestActivity.this.getWindow();

        new ThemeApplier(this).apply(appToolbar, false);

        TextView titleText = findViewById(R.id.title_name);
        titleText.setText(TITLE);

        backButton = findViewById(R.id.back_button_image_view);
        if (appState.isAdFree()) backButton.setVisibility(View.GONE);

        AdView advertView = findViewById(R.id.advert);
        if (appState.isAdFree()) {
            advertView.setVisibility(View.GONE);
        } else {
            advertView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new ActivityTagResolver(3));
            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            a_2.r(requestBuilder, advertView);
        }

        textColor = new TypedValue();
        accentColor = new TypedValue();
        fontFamily = new TypedValue();

        getTheme().resolveAttribute(2130969709, textColor, true);
        getTheme().resolveAttribute(2130969268, accentColor, true);
        getTheme().resolveAttribute(2130969230, fontFamily, true);

        exampleData = new HashMap();

        // Despite its name, urlInputLayout is bound to the headers input layout id.
        urlInputLayout = findViewById(R.id.headers_input_layout);
        urlEditText = findViewById(R.id.url_edit_text);

        exampleCheckBox = findViewById(R.id.example_data_checkbox);
        exampleCheckBox.setOnClickListener(new ButtonClickListener(this, 0));

        final String[] HTTPMethods = getResources().getStringArray(R.array.http_methods);
        methodSpinner = findViewById(R.id.http_method_spinner);
        // A Spinner holds only one item-selected listener, so the SpinnerSelectionListener set a
        // few lines below is the one in effect.
        methodSpinner.setOnItemSelectedListener(this);
        ArrayAdapter<String> methodArrayAdapter = new ArrayAdapter<>(this, R.layout.http_methods_tv, HTTPMethods);
        methodArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        methodSpinner.setAdapter(methodArrayAdapter);
        methodSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));

        headersLayout = findViewById(R.id.headers_linear_layout);
        sendButton = findViewById(R.id.send_http_request_btn);
        removeRowButton = findViewById(R.id.remove_row_button);
        progressBar = findViewById(R.id.progress_bar);

        // removeRowButton and headersLayout must be looked up before addRow, which touches both;
        // addRow then makes the button visible again because the count becomes 1.
        removeRowButton.setVisibility(View.GONE);
        sendButton.setOnClickListener(new ButtonClickListener(this, 1));
        removeRowButton.setOnClickListener(new ButtonClickListener(this, 2));
        // The form starts with one empty header row.
        addRow();

        CustomButton addRowButton = findViewById(R.id.add_row_button);
        addRowButton.setOnClickListener(new ButtonClickListener(this, 3));

        appState.afterLayout();
    }

    @SuppressLint("NonConstantResourceId")
    public void onCheckboxClicked(View view) {
        boolean checked = ((CheckBox) view).isChecked();
        int viewId = view.getId();
        // Only a checked click on the example checkbox acts; unchecking leaves the URL and rows as
        // they are.
        if (viewId == R.id.example_data_checkbox && checked) {
            // The spinner text goes through a_2.z and back through a_2.v, and the resulting string
            // picks the case; a string that matches no case changes neither the URL nor the rows.
            int httpMethod = a_2.z(methodSpinner.getSelectedItem().toString());
            switch (a_2.v(httpMethod)) {
                // POST, PATCH and PUT fill three example header rows; every other method clears
                // all rows by passing the full headerRowCount to removeRows.
                case "POST" -> {
                    urlEditText.setText("https://jsonplaceholder.typicode.com/posts");
                    fillExample();
                }
                case "GET" -> {
                    urlEditText.setText("https://jsonplaceholder.typicode.com/posts?_limit=5&_sort=desc");
                    removeRows(headerRowCount);
                }
                case "OPTIONS" -> {
                    urlEditText.setText("https://jsonplaceholder.typicode.com/posts");
                    removeRows(headerRowCount);
                }
                case "HEAD" -> {
                    urlEditText.setText("https://jsonplaceholder.typicode.com/posts/1");
                    removeRows(headerRowCount);
                }
                case "PATCH" -> {
                    urlEditText.setText("https://jsonplaceholder.typicode.com/posts/1");
                    fillExample();
                }
                case "PUT" -> {
                    urlEditText.setText("https://jsonplaceholder.typicode.com/posts/1");
                    fillExample();
                }
                case "DELETE" -> {
                    urlEditText.setText("https://jsonplaceholder.typicode.com/posts/1");
                    removeRows(headerRowCount);
                }
                case "TRACE" -> {
                    urlEditText.setText("https://jsonplaceholder.typicode.com/posts/trace");
                    removeRows(headerRowCount);
                }
            }
            // The preference dialog appears after every checked click, whichever method is
            // selected.
            PreferenceHelper preferenceHelper = new PreferenceHelper(this);
            preferenceHelper.showDialog(2, getString(R.string.text_pref_http_request));
        }
    }

    /**
     * Builds one header cell with width 0 and weight 1.0, so the key and value cells split the
     * row's free width equally; the unweighted "=" between them only takes its own width.
     */
    public final EditText createCell(int margin, int padding, String hint) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
        // All four margins use the same pixel value that addRow derives from density.
        layoutParams.setMargins(margin, margin, margin, margin);

        EditText cellEditText = new EditText(this);
        cellEditText.setLayoutParams(layoutParams);
        cellEditText.setBackground(ContextCompat.getDrawable(this, R.drawable.et_border));
        cellEditText.setTextColor(textColor.data);
        cellEditText.setPadding(padding, padding, padding, padding);
        cellEditText.setTextSize(16);
        cellEditText.setTypeface(ResourcesCompat.getFont(this, fontFamily.resourceId));
        cellEditText.setHint(hint);
        cellEditText.setHintTextColor(textColor.data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) AutofillHelper.apply(cellEditText);
        return cellEditText;
    }

    public final void addRow() {
        LinearLayout rowLayout = new LinearLayout(this);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Converts dp to pixels and truncates: at density 2.0 the margin is 10 px and the padding
        // 30 px, while at density 1.5 the margin is 7 px (7.5 truncated) and the padding 22 px.
        float density = getResources().getDisplayMetrics().density;
        int margin = (int) (5 * density);
        // The bottom margin is 0, so stacked rows are spaced only by the top margins.
        rowParams.setMargins(margin, margin, margin, 0);

        int padding = (int) (15 * density);
        rowLayout.setLayoutParams(rowParams);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setGravity(Gravity.CENTER);

        // Each row's children are key (index 0), "=" (index 1) and value (index 2); fillExample
        // relies on these indices.
        EditText keyEditText = createCell(margin, padding, "Key");
        rowLayout.addView(keyEditText);

        TextView equalSign = new TextView(this);
        equalSign.setText("=");
        equalSign.setTextSize(16);
        equalSign.setTextColor(accentColor.data);
        equalSign.setTypeface(equalSign.getTypeface(), Typeface.BOLD);
        rowLayout.addView(equalSign);

        EditText valueEditText = createCell(margin, padding, "Value");
        rowLayout.addView(valueEditText);

        // The view is added before the count is increased, so the count never runs ahead of the
        // rows in the layout.
        headersLayout.addView(rowLayout);
        headerRowCount++;

        // After any row is added, the remove-row button becomes visible.
        if (headerRowCount > 0) removeRowButton.setVisibility(View.VISIBLE);
    }

    /**
     * Removes up to rowCount rows from the end. The loop runs rowCount times but removes only
     * while headerRowCount > 0. For example, with 2 rows, removeRows(5) removes both and then does
     * nothing more, and a rowCount of 0 or less does nothing.
     */
    public final void removeRows(int rowCount) {
        for (int i = rowCount; i > 0; i--) {
            if (headerRowCount > 0) {
                int childCount = headersLayout.getChildCount();
                // The last child is taken, so rows are removed newest first.
                LinearLayout rowLayout = (LinearLayout) headersLayout.getChildAt(childCount - 1);
                headersLayout.removeView(rowLayout);
                headerRowCount--;
            }
            // Once the count reaches 0, the remove-row button is hidden.
            if (headerRowCount == 0) removeRowButton.setVisibility(View.GONE);
        }
    }

    /**
     * Appends three rows, writes the first three entries of ExampleData.headers into rows 0 to 2,
     * then trims from the end so exactly three rows remain. With 2 existing rows, there are 5
     * rows; rows 0 and 1 (the old ones) and row 2 are overwritten, and removeRows(2) removes the
     * two empty rows 3 and 4. ExampleData.headers must hold at least three entries, or keys.get
     * throws.
     */
    public final void fillExample() {
        addRow();
        addRow();
        addRow();
        ArrayList<String> keys = new ArrayList<>(ExampleData.headers.keySet());
        // Keys and values are copied into separate lists and paired by index.
        ArrayList<String> values = new ArrayList<>(ExampleData.headers.values());
        // Fill the first three rows, then drop the surplus rows from the end
        for (int i = 0; i < 3; i++) {
            LinearLayout rowLayout = (LinearLayout) headersLayout.getChildAt(i);
            EditText keyEditText = (EditText) rowLayout.getChildAt(0);
            EditText valueEditText = (EditText) rowLayout.getChildAt(2);
            keyEditText.setText(keys.get(i));
            valueEditText.setText(values.get(i));
        }
        // headerRowCount is at least 3 here, so the argument is never negative.
        removeRows(headerRowCount - 3);
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
