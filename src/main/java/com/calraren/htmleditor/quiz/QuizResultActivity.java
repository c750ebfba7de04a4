/*
 * Shows the final quiz score. After the title bar, back button and banner ad are set up, it puts
 * the total_score string extra from the launching intent into scoreView. It also gives the retake
 * button a ClickListener.
 */
package com.calraren.htmleditor.quiz;

import app.selrevio.template.ClickListener;

import app.core.AdRequestBuilder;

import theme.ThemeApplier;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.a_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import helpers.AppStateHelper;

public class QuizResultActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public final String title = "Result";
    public AppStateHelper adHelper;
    public  ImageButton backButton;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < 35) { EdgeToEdge.a(this); }
        super.onCreate(savedInstanceState);
        adHelper = new AppStateHelper(this);
        // prepare() runs before the layout is inflated, and complete() is the last call in
        // onCreate.
        adHelper.prepare();
        setContentView(R.layout.activity_quiz_result);

        g.n_2.l();
        ActionBar delegate = q();
        Window window = this.getWindow();
        ThemeApplier themeApplier = new ThemeApplier(this);
        themeApplier.apply(delegate, false);

        TextView titleView = findViewById(R.id.title_baseAct);
        titleView.setText(title);

        backButton = findViewById(R.id.backButton_baseAct);
        if (adHelper.shouldHideExtras()) { backButton.setVisibility(View.GONE); }

        AdView mAdView = findViewById(R.id.adView_baseAct);
        // The back button and the ad banner use the same shouldHideExtras check; when it is true,
        // the ad calls below are skipped.
        if (adHelper.shouldHideExtras()) { mAdView.setVisibility(View.GONE); } else {
            mAdView.setVisibility(View.VISIBLE);
            MobileAds.a(QuizResultActivity.this, initializationStatus -> {});
            a_2.r(new AdRequestBuilder(), mAdView);
        }

        String scoreExtra = getIntent().getStringExtra("total_score");
        TextView scoreView = findViewById(R.id.scoreView);
        // The score arrives already as text. If the extra is missing, setText gets null and the
        // TextView shows nothing.
        scoreView.setText(scoreExtra);

        Button retakeButton = findViewById(R.id.retake_quizResultAct);
        retakeButton.setOnClickListener(new ClickListener(this, 15));

        adHelper.complete();
    }
}
