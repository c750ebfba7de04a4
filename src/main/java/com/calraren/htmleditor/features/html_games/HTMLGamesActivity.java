/*
 * Shows a screen of eight game tiles and opens the chosen game from the app's assets in
 * WebViewActivity. onCreate applies the theme, title and banner, then gives every tile a
 * ClickListener of the same kind. openWebView receives a clicked view and tells the tiles apart
 * only by view id. It maps each id to a relative asset path and a title. It launches
 * WebViewActivity through navigator only when an active network is connected; otherwise it shows a
 * toast.
 */
package com.calraren.htmleditor.features.html_games;

import app.core.AdRequestBuilder;

import app.selrevio.template.ActivityTagResolver;
import app.selrevio.template.ClickListener;

import theme.ThemeApplier;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomCardView;
import com.calraren.htmleditor.webview.WebViewActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.a_2;


import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import state.AppStateHelper;

public class HTMLGamesActivity extends AppCompatActivity {
    public static final int defaultCode = 0;

    public ImageButton backButton;
    public AdRequestBuilder navigator;
    public AppStateHelper appState;
    public final String TITLE = "HTML Games";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM)
            EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        // navigator wraps this activity; openWebView later reads navigator.activity, so onCreate
        // must have run before openWebView is called.
        navigator = new AdRequestBuilder(this);
        appState = new AppStateHelper(this);
        appState.beforeLayout();
        setContentView(R.layout.activity_html_games);

        g.n_2.l();

        ActionBar appToolbar = getSupportActionBar();

        Window window = HTMLGamesActivity.this.getWindow();

        new ThemeApplier(this).apply(appToolbar, false);

        TextView titleText = findViewById(R.id.title_name);
        titleText.setText(TITLE);

        backButton = findViewById(R.id.back_button_image_view);
        // In ad-free mode the back button and the banner are hidden, and no ad request is made.
        if (appState.isAdFree()) backButton.setVisibility(View.GONE);

        AdView advertView = findViewById(R.id.advert);
        if (appState.isAdFree()) {
            advertView.setVisibility(View.GONE);
        } else {
            advertView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new ActivityTagResolver(2));
            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            a_2.r(requestBuilder, advertView);
        }

        CustomCardView tileOneCard = findViewById(R.id.tile_one_card_view);
        // All eight tiles get the same listener kind, code 5; no per-tile data is passed, so tiles
        // are distinguished only by their view ids.
        tileOneCard.setOnClickListener(new ClickListener(this, 5));
        CustomCardView tileTwoCard = findViewById(R.id.tile_two_card_view);
        tileTwoCard.setOnClickListener(new ClickListener(this, 5));
        CustomCardView tileThreeCard = findViewById(R.id.tile_three_card_view);
        tileThreeCard.setOnClickListener(new ClickListener(this, 5));
        CustomCardView tileFourCard = findViewById(R.id.tile_four_card_view);
        tileFourCard.setOnClickListener(new ClickListener(this, 5));
        CustomCardView tileFiveCard = findViewById(R.id.tile_five_card_view);
        tileFiveCard.setOnClickListener(new ClickListener(this, 5));
        CustomCardView tileSixCard = findViewById(R.id.tile_six_card_view);
        tileSixCard.setOnClickListener(new ClickListener(this, 5));
        CustomCardView tileSevenCard = findViewById(R.id.tile_seven_card_view);
        tileSevenCard.setOnClickListener(new ClickListener(this, 5));
        CustomCardView tileEightCard = findViewById(R.id.tile_eight_card_view);
        tileEightCard.setOnClickListener(new ClickListener(this, 5));

        appState.afterLayout();
    }

    /**
     * Lint warns when switching on resource ids because they may not be compile-time constants;
     * the annotation silences that warning for the switch below.
     */
    @SuppressLint("NonConstantResourceId")
    public void openWebView(View view) {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo can return null when there is no default network; the null test
        // comes first, so isConnected is never called on null.
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
            String htmlGameUrl;
            String gameTitle;
            // Each case sets both the path and the title, so both are assigned before use on every
            // path through the switch.
            switch (view.getId()) {
                case R.id.tile_one_card_view: {
                    htmlGameUrl = "2048/index.html";
                    gameTitle = "2048";
                    break;
                }
                case R.id.tile_two_card_view: {
                    htmlGameUrl = "flipcard/index.html";
                    gameTitle = "Flipcard";
                    break;
                }
                case R.id.tile_three_card_view: {
                    htmlGameUrl = "hextris/index.html";
                    gameTitle = "Hextris";
                    break;
                }
                case R.id.tile_four_card_view: {
                    htmlGameUrl = "rubikscube/index.html";
                    gameTitle = "Cube";
                    break;
                }
                case R.id.tile_five_card_view: {
                    htmlGameUrl = "rockpaperscissors/index.html";
                    gameTitle = "Rock Paper Scissors";
                    break;
                }
                case R.id.tile_six_card_view: {
                    htmlGameUrl = "sudoku/index.html";
                    gameTitle = "Sudoku";
                    break;
                }
                case R.id.tile_seven_card_view: {
                    htmlGameUrl = "tictactoe/index.html";
                    gameTitle = "Tic Tac Toe";
                    break;
                }
                case R.id.tile_eight_card_view: {
                    htmlGameUrl = "towerblocks/index.html";
                    gameTitle = "Tower Blocks";
                    break;
                }
                // An unrecognised id gives an empty relative path, so the URL becomes the
                // html_games folder itself, with the generic title "HTML Game".
                default: {
                    gameTitle = "HTML Game";
                    htmlGameUrl = "";
                    break;
                }
            }
            String fullPath = "file:///android_asset/html_games/".concat(htmlGameUrl);
            // The Intent's context comes from navigator.activity, cast to Activity, and not
            // directly from this.
            Intent intent = new Intent((Activity) navigator.activity, WebViewActivity.class);
            intent.putExtra("url", fullPath);
            // WebViewActivity receives the extras "url" and "title"; the key names must match what
            // that activity reads.
            intent.putExtra("title", gameTitle);
            navigator.launch(intent, false);
        } else {
            // The message text comes from R.string.internet_required, so it can be changed or
            // translated there.
            Toast.makeText(this, getResources().getString(R.string.internet_required), Toast.LENGTH_SHORT).show();
        }
    }
}
