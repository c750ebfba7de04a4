/*
 * Shows the result of an HTTP request passed in through intent extras: the URL, the method, the
 * status code and the response body. The body is first tested for JSON. Plain text is displayed at
 * once and the result layout revealed. JSON is pretty-printed and handed, with four resolved
 * colours and the target TextView, to a JsonHighlighter run on a new thread.
 */
package com.calraren.htmleditor.home_section.http_request;

import A.StringUtils;

import A0.ToolbarHelper;

import A1.AdInitListener;
import A1.PostClickListener;

import B1.JsonHighlighter;

import F.ContextCompat;

import M1.LifecycleHelper;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.o_2;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import g.K;
import g.i;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import E4.ViewCallback;

public class HttpResponseActivity extends i {

    public static final int INITIAL_STATE = 0;
    public final String title = "HTTP Response";
    public String requestUrl;
    public int statusCode;
    public int methodType;
    public String responseBody;
    public LifecycleHelper adManager;
    public ImageButton upgradeButton;
    public LinearLayout responseLayout;
    public TextView requestUrlTextView, methodTypeTextView, statusCodeTextView, responseBodyTextView;
    public ProgressBar mProgressBar;
    public Button goBackActionButton;

    @Override
    public final void onCreate(Bundle savedInstance) {
        if (Build.VERSION.SDK_INT < 35) {
            int defaultValue = o_2.a;
            o_2.a(this);
        }
        super.onCreate(savedInstance);
        adManager = new LifecycleHelper(this);
        adManager.beginSetup();
        setContentView(R.layout.activity_http_response);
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
            MobileAds.initialize(this, new AdInitListener(2));
            com.google.android.gms.internal.clearcut.a_2.o(new ViewCallback(18), adView);
        }

        Intent intentExtras = getIntent();
        requestUrl = intentExtras.getStringExtra("url");
        // Shows 0 when the status code extra is missing.
        statusCode = intentExtras.getIntExtra("http_status_code", 0);
        // The method arrives as a name, is converted to a type here, and is converted back to a
        // name for display below.
        methodType = StringUtils.toMethodType(intentExtras.getStringExtra("http_request_method_type"));
        responseBody = intentExtras.getStringExtra("response");

        responseLayout = (LinearLayout) findViewById(R.id.http_response_parent_linear_layout);
        mProgressBar = (ProgressBar) findViewById(R.id.http_progressbar);
        goBackActionButton = (Button) findViewById(R.id.http_response_go_back_button);
        requestUrlTextView = (TextView) findViewById(R.id.http_response_request_url_textview);
        methodTypeTextView = (TextView) findViewById(R.id.http_response_method_type_textview);
        statusCodeTextView = (TextView) findViewById(R.id.http_response_status_code_textview);
        responseBodyTextView = (TextView) findViewById(R.id.http_response_response_text_textview);

        requestUrlTextView.setText(requestUrl);
        methodTypeTextView.setText(StringUtils.toMethodName(methodType));
        statusCodeTextView.setText(String.valueOf(statusCode));

        // response
        boolean isValidJSON = false;
        // A body counts as JSON if it parses as an object or, failing that, as an array; either
        // exception type from both attempts leads to plain-text display.
        try {
            JSONObject json = new JSONObject(responseBody);
            isValidJSON = true;
        } catch (JSONException | NullPointerException ex) {
            try {
                JSONArray json = new JSONArray(responseBody);
                isValidJSON = true;
            } catch (JSONException | NullPointerException ex1) {
                isValidJSON = false;
            }
        }

        // On the plain-text path the body is shown as is, and the progress bar gives way to the
        // result layout and the back button.
        if (!isValidJSON) {
            responseBodyTextView.setText(responseBody);
            mProgressBar.setVisibility(View.GONE);
            goBackActionButton.setVisibility(View.VISIBLE);
            responseLayout.setVisibility(View.VISIBLE);
        } else {
            // This branch does not change the visibility of the progress bar, layout or back
            // button itself.
            TextView responseTV = responseBodyTextView;

            // prettify the json text
            String prettyJson = responseBody;
            try {
                // Only objects are re-indented, by 4 spaces. An array body such as "[1,2]" passes
                // the check above but makes this constructor throw, so its text is used
                // unformatted.
                JSONObject jsonObject = new JSONObject(prettyJson);
                prettyJson = jsonObject.toString(4);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // create a new SpannableStringBuilder with the JSON data
            SpannableStringBuilder builder = new SpannableStringBuilder(prettyJson);

            // Colours are resolved here on the calling thread and passed to the worker as plain
            // ints.
            int bracketColor = ContextCompat.getColor(this, R.color.HTE_bracket_color);
            int stringColor = ContextCompat.getColor(this, R.color.HTE_string_color);
            int booleanColor = ContextCompat.getColor(this, R.color.HTE_boolean_color);
            int numberColor = ContextCompat.getColor(this, R.color.HTE_number_color);

            // highlight the json text on a background thread
            new Thread(new JsonHighlighter(this, builder, prettyJson, bracketColor, stringColor, booleanColor, numberColor, responseTV)).start();

        }

        // Registered in both branches, after the body has been displayed or highlighting has
        // started.
        goBackActionButton.setOnClickListener(new PostClickListener(this, 1));
        adManager.completeSetup();
    }
}
