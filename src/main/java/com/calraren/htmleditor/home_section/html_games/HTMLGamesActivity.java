/*
 * Lists a set of bundled browser games as cards and opens the chosen one in WebViewActivity.
 * onCreate sets up the toolbar. For subscribers it hides the upgrade button and banner; otherwise
 * it starts the ads SDK. It then gives every card its own PostClickListener. openWebView maps a
 * card's view id to a folder under the app's html_games assets. It passes the full file URL and a
 * display title as intent extras, but only while a network connection is reported; otherwise it
 * shows a toast.
 */
package com.calraren.htmleditor.home_section.html_games;

import A0.ToolbarHelper;

import A1.AdInitListener;
import A1.PostClickListener;

import E4.ViewCallback;

import M1.LifecycleHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.o_2;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomCardView;
import com.calraren.htmleditor.webview.WebViewActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import g.K;
import g.i;

public class HTMLGamesActivity extends i {

    public static final int INITIAL_STATE = 0;
    public final String title = "HTML Games";
    public ImageButton upgradeButton;
    public ViewCallback navigator;
    public LifecycleHelper lifecycleHelper;

    @Override
    public final void onCreate(Bundle savedInstance) {
        if (Build.VERSION.SDK_INT < 35) {
            int defaultValue = o_2.a;
            o_2.a(this);
        }
        super.onCreate(savedInstance);
        // navigator wraps this activity; openWebView later uses it both as the intent's context
        // and to start the intent.
        navigator = new ViewCallback(this);
        lifecycleHelper = new LifecycleHelper(this);
        lifecycleHelper.beginSetup();
        // initialize
        setContentView(R.layout.activity_html_games);
        g.o_2.k();
        K actionBar = q();
        getWindow();
        new ToolbarHelper(this).setupActionBar(actionBar);
        // set activity title
        ((TextView) findViewById(R.id.toolbar_text_view)).setText(title);

        // subStatus "1" marks a subscriber; the "0" default covers a missing value.
        String subStatus = getApplicationContext().getSharedPreferences("MyUserPrefs", MODE_PRIVATE).getString("subscribed_or_not", "0");
        upgradeButton = (ImageButton) findViewById(R.id.toolbar_crown_button);
        if (subStatus.equals("1"))
            upgradeButton.setVisibility(View.GONE);

        AdView adView = (AdView) findViewById(R.id.banner_container);
        // The banner is hidden for subscribers, and only non-subscribers reach the ads SDK
        // initialization below.
        if (subStatus.equals("1"))
            adView.setVisibility(View.GONE);
        else {
            adView.setVisibility(View.VISIBLE);
            // initialize the Mobile Ads SDK.
            MobileAds.initialize(this, new AdInitListener(0));
            com.google.android.gms.internal.clearcut.a_2.o(new ViewCallback(18), adView);
        }

        // initialize card views
        CustomCardView twoCardView = (CustomCardView) findViewById(R.id.twoCardView);
        CustomCardView flipCardView = (CustomCardView) findViewById(R.id.flipCardView);
        CustomCardView hextrisCardView = (CustomCardView) findViewById(R.id.hextrisCardView);
        CustomCardView rockPaperView = (CustomCardView) findViewById(R.id.rockPaperView);
        CustomCardView sudokuCardView = (CustomCardView) findViewById(R.id.sudokuCardView);
        CustomCardView ticTacToeCardView = (CustomCardView) findViewById(R.id.ticTacToeCardView);
        CustomCardView cubeCardView = (CustomCardView) findViewById(R.id.cubeCardView);
        CustomCardView towerBlocksCardView = (CustomCardView) findViewById(R.id.towerBlocksCardView);

        // set click listeners
        twoCardView.setOnClickListener(new PostClickListener(this, 0));
        flipCardView.setOnClickListener(new PostClickListener(this, 0));
        hextrisCardView.setOnClickListener(new PostClickListener(this, 0));
        rockPaperView.setOnClickListener(new PostClickListener(this, 0));
        sudokuCardView.setOnClickListener(new PostClickListener(this, 0));
        ticTacToeCardView.setOnClickListener(new PostClickListener(this, 0));
        cubeCardView.setOnClickListener(new PostClickListener(this, 0));
        towerBlocksCardView.setOnClickListener(new PostClickListener(this, 0));

        lifecycleHelper.completeSetup();
    }

    // open webview on click
    @SuppressLint("NonConstantResourceId")
    public void openWebView(View view) {
        // These defaults remain if the clicked view id matches none of the cases: the title stays
        // "HTML Game" and the URL becomes just the asset folder prefix.
        String title = "HTML Game";
        String url = "";
        // check the internet connection
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The null check comes first because getActiveNetworkInfo returns null when no network is
        // active, and calling isConnected on that would throw.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            switch (view.getId()) {
                case R.id.twoCardView:
                    url = "2048/index.html";
                    title = "2048";
                    break;
                case R.id.flipCardView:
                    url = "flipcard/index.html";
                    title = "Flipcard";
                    break;
                case R.id.hextrisCardView:
                    url = "hextris/index.html";
                    title = "Hextris";
                    break;
                case R.id.rockPaperView:
                    url = "rockpaperscissors/index.html";
                    title = "Rock Paper Scissors";
                    break;
                case R.id.sudokuCardView:
                    url = "sudoku/index.html";
                    title = "Sudoku";
                    break;
                case R.id.ticTacToeCardView:
                    url = "tictactoe/index.html";
                    title = "Tic Tac Toe";
                    break;
                case R.id.cubeCardView:
                    url = "rubikscube/index.html";
                    title = "Cube";
                    break;
                case R.id.towerBlocksCardView:
                    url = "towerblocks/index.html";
                    title = "Tower Blocks";
                    break;
            }
            url = "file:///android_asset/html_games/" + url;
            Intent intent = new Intent((Activity) navigator.activity, WebViewActivity.class);
            // WebViewActivity receives the page under the "url" extra and the toolbar text under
            // "title".
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            navigator.startIntent(intent, false);
        } else {
            // Without a reported connection nothing is launched; only a short toast with the
            // no_internet string appears.
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
