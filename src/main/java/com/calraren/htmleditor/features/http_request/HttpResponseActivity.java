/*
 * Shows the result of an HTTP request, using the intent extras "url", "http_status_code",
 * "http_request_method_type" and "response". onCreate shows the URL, the method name and the
 * status code. If the body parses as a JSON object or array, it is pretty-printed and passed with
 * four theme colours and the response TextView to a ResponseFormatter run on a new thread.
 * Otherwise the raw body is set directly, the progress bar is hidden, and the close button and
 * body layout are revealed. The JSON branch makes none of those visibility changes in this method.
 */
package com.calraren.htmleditor.features.http_request;

import app.selrevio.template.ActivityTagResolver;
import app.selrevio.template.ClickListener;

import app.core.AdRequestBuilder;

import requests.ResponseFormatter;

import theme.ThemeApplier;

import colors.ThemeColors;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.a_2;


import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import state.AppStateHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpResponseActivity extends AppCompatActivity {
    public static final int defaultCode = 0;

    public ImageButton backButton;
    public AppStateHelper appState;
    public String url, responseBody;
    public int statusCode, methodType;
    public ThemeColors themeHelper;
    public LinearLayout bodyLayout;
    public ProgressBar progressBar;
    public Button actionButton;
    public TextView urlText, methodText, statusText, responseText;
    public final String TITLE = "HTTP Response";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM)
            EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        themeHelper = new ThemeColors(this);
        appState = new AppStateHelper(this);
        appState.beforeLayout();
        setContentView(R.layout.activity_http_response);

        g.n_2.l();

        ActionBar appToolbar = getSupportActionBar();

        Window window = HttpResponseActivity.this.getWindow();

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
            MobileAds.a(this, new ActivityTagResolver(4));
            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            a_2.r(requestBuilder, advertView);
        }

        url = getIntent().getStringExtra("url");
        // A missing status extra becomes 0, which is then shown as the text "0".
        statusCode = getIntent().getIntExtra("http_status_code", 0);
        methodType = a_2.z(getIntent().getStringExtra("http_request_method_type"));
        responseBody = getIntent().getStringExtra("response");

        bodyLayout = findViewById(R.id.body_layout);
        progressBar = findViewById(R.id.progress_bar);
        actionButton = findViewById(R.id.close_button);
        urlText = findViewById(R.id.url);
        methodText = findViewById(R.id.method_name);
        statusText = findViewById(R.id.status_code_text);
        responseText = findViewById(R.id.response_body_text);

        urlText.setText(url);
        methodText.setText(a_2.v(methodType));
        statusText.setText(String.valueOf(statusCode));

        // Despite its name, the flag is also true for arrays: "[1,2]" fails the JSONObject parse
        // but passes the JSONArray one, while "hello" fails both and sets the flag to false.
        boolean isJSONObject = true;

        try {
            new JSONObject(responseBody);
        } catch (JSONException ignore) {
            try {
                new JSONArray(responseBody);
            } catch (JSONException ignore_) {
                isJSONObject = false;
            }
        }

        if (isJSONObject) {
            TextView logView = responseText;
            String formattedBody = responseBody;
            try {
                // toString(4) indents by four spaces. For an array body the JSONObject constructor
                // throws, the stack trace is printed, and formattedBody stays the raw text.
                formattedBody = new JSONObject(formattedBody).toString(4);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(formattedBody);
            // Highlighting runs off the main thread
            ResponseFormatter formatter = new ResponseFormatter(this, builder, formattedBody, themeHelper.keyColor(), themeHelper.stringColor(), themeHelper.numberColor(), themeHelper.literalColor(), logView);
            // The formatter receives the target TextView and runs on a separate thread, so
            // onCreate finishes without waiting for it.
            new Thread(formatter).start();
        } else {
            responseText.setText(responseBody);
            progressBar.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);
            bodyLayout.setVisibility(View.VISIBLE);
        }
        // The close button's listener is set on both branches, even while the JSON branch leaves
        // the button's visibility as the layout defines it.
        actionButton.setOnClickListener(new ClickListener(this, 6));
        appState.afterLayout();
    }
}
