/*
 * Builds and sends an HTTP request from user input: a URL, a method chosen in a spinner, and rows
 * of key/value fields added and removed at run time. addQueryParams and removeQueryParams keep
 * layoutQueryParams as a column of rows, each holding a key EditText then a value EditText.
 * getLayoutParams reads those rows back into arrayKey and arrayValue. The send button validates
 * the rows and checks connectivity. It then turns the pairs on the main looper into either a query
 * string or parameter arrays for PutData, runs PutData on a new thread, and posts the result text
 * back to the UI.
 */
package com.calraren.htmleditor.http_request;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.calraren.htmleditor.R;
import com.vishnusivadas.advanced_httpurlconnection.PutData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class HttpRequestActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    EditText editTextUrl;
    LinearLayout layoutQueryParams;
    /**
     * Parallel lists filled by getLayoutParams: index i of each holds the key and value of row i,
     * and both are rebuilt on every send.
     */
    List<String> arrayKey, arrayValue;
    Button buttonSendRequest, buttonAddFields, buttonRemoveFields;
    TextView textViewResults;
    ProgressBar progressBar;

    private boolean isNetworkConnected() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return (connMgr.getActiveNetworkInfo() != null && connMgr.getActiveNetworkInfo().isConnected());
    }

    /**
     * Each row is a horizontal LinearLayout with the key EditText at child 0 and the value
     * EditText at child 1, an order getLayoutParams depends on; both fields use width 0 with
     * weight 1, so they split the row evenly.
     */
    public void addQueryParams() {
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams edit_param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // Converts dp to pixels by screen density, with the cast truncating fractions: at density
        // 2.0, 5dp is 10px and 10dp is 20px.
        int dpAsPixels = (int) (5 * getResources().getDisplayMetrics().density); // 5dp in pixels
        int dpAsPixels_x2 = (int) (10 * getResources().getDisplayMetrics().density); // 10dp in pixels

        param.setMargins(dpAsPixels, dpAsPixels, dpAsPixels, 0);

        linearLayout.setLayoutParams(param);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        edit_param.setMargins(dpAsPixels, dpAsPixels, dpAsPixels, dpAsPixels);

        EditText editTextKey = new EditText(HttpRequestActivity.this);
        editTextKey.setLayoutParams(edit_param);
        editTextKey.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_focused_effect));
        editTextKey.setPadding(dpAsPixels_x2, dpAsPixels_x2, dpAsPixels_x2, dpAsPixels_x2);
        editTextKey.setTextSize(18);
        editTextKey.setHint("Key");
        linearLayout.addView(editTextKey);

        EditText editTextValue = new EditText(HttpRequestActivity.this);
        editTextValue.setLayoutParams(edit_param);
        editTextValue.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_focused_effect));
        editTextValue.setPadding(dpAsPixels_x2, dpAsPixels_x2, dpAsPixels_x2, dpAsPixels_x2);
        editTextValue.setTextSize(18);
        editTextValue.setHint("Value");
        linearLayout.addView(editTextValue);

        layoutQueryParams.addView(linearLayout);
        // With a row now present, removing one becomes possible; onCreate hides the button again
        // after adding the first row.
        buttonRemoveFields.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true only when every row has a non-empty key and value, and zero rows returns true
     * with both lists empty. On the first empty field it shows a toast and returns false, leaving
     * the lists with just the rows before it.
     */
    public boolean getLayoutParams() {
        arrayKey.clear();
        arrayValue.clear();

        int layoutCount = layoutQueryParams.getChildCount();
        for (int i = 0; i < layoutCount; i++) {
            // The casts assume every child is a row built by addQueryParams.
            LinearLayout linearLayout = (LinearLayout) layoutQueryParams.getChildAt(i);
            EditText editTextKey = (EditText) linearLayout.getChildAt(0);
            EditText editTextValue = (EditText) linearLayout.getChildAt(1);

            String key = editTextKey.getText().toString();
            String value = editTextValue.getText().toString();

            if (key.equals("") || value.equals("")) {
                Toast.makeText(this, "Please kindly fill all the fields.", Toast.LENGTH_SHORT).show();
                return false;
            }

            // Duplicate keys are kept as separate entries, in row order.
            arrayKey.add(editTextKey.getText().toString());
            arrayValue.add(editTextValue.getText().toString());
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences preferences = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
        // Get the values
        String theme_id = preferences.getString("app_theme", "0");
        // setTheme must run before setContentView inflates the layout for the style to apply; the
        // stored default "0" and any unknown id fall to LightTheme.
        switch (theme_id) {
            case "1":
                setTheme(R.style.LightTheme);
                break;
            case "2":
                setTheme(R.style.DarkTheme);
                break;
            case "3":
                setTheme(R.style.OrangeTheme);
                break;
            case "4":
                setTheme(R.style.GreenTheme);
                break;
            default:
                setTheme(R.style.LightTheme);
                break;
        }

        setContentView(R.layout.http_request_activity_main);
        // To disable dark mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // For Action Bar
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar); // This is to set the default text in Action Bar
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gradient));
        getSupportActionBar().setElevation(0);

        // The lists must exist before the send button can call getLayoutParams, which clears them.
        arrayKey = new ArrayList<>();
        arrayValue = new ArrayList<>();

        editTextUrl = findViewById(R.id.edittext_url);

        // For Spinner
        String[] requestMethodsArray = getResources().getStringArray(R.array.string_http_request_methods);
        Spinner mySpinner = findViewById(R.id.spinner_request_method);
        // The listener methods are empty; the method is read from the spinner's current item at
        // send time instead.
        mySpinner.setOnItemSelectedListener(this);
        ArrayAdapter<String> myAdapter = new ArrayAdapter<>(HttpRequestActivity.this, R.layout.spinner_item, requestMethodsArray);
        myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mySpinner.setAdapter(myAdapter);

        // For Query Params
        layoutQueryParams = findViewById(R.id.layout_query_params);
        buttonAddFields = findViewById(R.id.button_add_fields);
        buttonAddFields.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addQueryParams();
            }
        });

        // Assigned before addQueryParams runs below, because that method sets this button's
        // visibility and would otherwise reach a null field.
        buttonRemoveFields = findViewById(R.id.button_remove_fields);
        buttonRemoveFields.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeQueryParams();
            }
        });

        addQueryParams(); // Because, initially EditText fields should be displayed
        buttonRemoveFields.setVisibility(View.GONE); // Because, initially Remove button should be invisible

        textViewResults = findViewById(R.id.textview_results);
        progressBar = findViewById(R.id.progress_bar);

        // SEND REQUEST BUTTON
        buttonSendRequest = findViewById(R.id.button_send_request);
        buttonSendRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shown first; every path that does not start the request hides it again.
                progressBar.setVisibility(View.VISIBLE);

                if (getLayoutParams()) {
                    if (isNetworkConnected()) {
                        // The runnable is posted to the main looper; the PutData request is then
                        // awaited on its own thread, which hands the result back to the main
                        // looper, so the UI thread does not wait for it.
                        Handler handler = new Handler(Looper.getMainLooper());

                        // Reads the URL, spinner and pairs on the main looper, since these are
                        // views, and leaves the blocking request to the thread below.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Sized to the lists so toArray fills them in place; if the method
                                // is neither GET nor POST they go to PutData holding nulls.
                                String keys[] = new String[arrayKey.size()];
                                String values[] = new String[arrayValue.size()];

                                StringBuilder fullUrl = new StringBuilder(editTextUrl.getText().toString());

                                String requestMethodType = mySpinner.getSelectedItem().toString();

                                // For GET the pairs are appended as typed, without URL encoding:
                                // URL text u with rows (a,1) and (b,2) becomes u?a=1&b=2, and the
                                // arrays are then filled with empty strings, one per row.
                                if (requestMethodType.equals("GET")) {
                                    // Converting query params into a string and adds to url
                                    for (int i = 0; i < arrayKey.size(); i++) {
                                        if (i == 0)
                                            fullUrl.append("?").append(arrayKey.get(i)).append("=").append(arrayValue.get(i));
                                        else
                                            fullUrl.append("&").append(arrayKey.get(i)).append("=").append(arrayValue.get(i));
                                    }
                                    Arrays.fill(keys, "");
                                    Arrays.fill(values, "");
                                } else if (requestMethodType.equals("POST")) {
                                    keys = arrayKey.toArray(keys);
                                    values = arrayValue.toArray(values);
                                }

                                String url = fullUrl.toString();

                                // The method string passed is "POST" for every spinner choice; the
                                // choice only decides whether the pairs travel in the URL or in
                                // the arrays.
                                PutData putData = new PutData(url, "POST", keys, values);

                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only when both calls return true is the result posted
                                        // back; otherwise nothing is shown and the progress bar
                                        // stays visible.
                                        if (putData.startPut() && putData.onComplete()) {
                                            String result = putData.getResult();
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Display the results into TextView
                                                    textViewResults.setText(result);
                                                    // Progress bar should be invisible
                                                    progressBar.setVisibility(View.GONE);
                                                }
                                            });
                                        }
                                    }
                                }).start();
                            }
                        });
                    } else {
                        // With no network nothing is sent, and the progress bar shown above is
                        // hidden.
                        Toast.makeText(HttpRequestActivity.this, getResources().getString(R.string.string_no_internet_connection), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Removes the last row; when two rows become one the remove button is hidden, so clicks on it
     * always leave at least one row for getLayoutParams to read.
     */
    public void removeQueryParams() {
        int layoutCount = layoutQueryParams.getChildCount();
        LinearLayout linearLayout = (LinearLayout) layoutQueryParams.getChildAt(layoutCount - 1);
        layoutQueryParams.removeView(linearLayout);

        if (layoutCount == 2) {
            buttonRemoveFields.setVisibility(View.GONE);
        }
    }
}
