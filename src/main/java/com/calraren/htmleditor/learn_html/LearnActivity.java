/*
 * Shows one HTML tutorial from the app's assets, with speech read-out and a completion toggle. The
 * intent supplies the title and an asset-relative file path. The WebView starts hidden and gets a
 * client built with this activity, and the prev/next buttons, speech controls and pause button
 * also start hidden. Speech state (speechChunks, chunkIndex, isPaused, isSpeaking, handler,
 * speechRunnable) lives in public fields reachable by the listeners built with this activity.
 * speakChunk speaks one chunk by index, and onDestroy stops the speech engine and removes any
 * pending runnable.
 */
package com.calraren.htmleditor.learn_html;

import app.core.LearnRunnable;

import app.selrevio.template.CompositeCallbackHandler;
import app.selrevio.template.ActivityTagResolver;

import app.core.AdRequestBuilder;

import androidx.core.content.ContextCompat;

import web.TutorialWebViewClient;

import theme.ThemeApplier;

import androidx.core.view.ViewCompat;

import app.prefs.ErrorCallback;

import tutorial.TtsInitListener;
import tutorial.SeekListener;
import tutorial.ControlClickListener;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.a_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import helpers.AppStateHelper;

import storage.FileStorageHelper;

import java.util.ArrayList;

public class LearnActivity extends AppCompatActivity {

    public static final int INITIAL_STATE = 0;

    public String filePath, tutorialTitle;
    public boolean isCompleted;


    public LinearLayout controlsLayout, resultLayout;
    public WebView tutorialView;
    public ImageButton speakButton, pauseButton, backButton;
    public CustomButton prevButton, nextButton, completeButton;
    public SeekBar speedSeekBar;
    public TextView titleText;
    public ErrorCallback errorCallback;
    public TextToSpeech textToSpeech;
    public LearnRunnable speechRunnable;

    public final String screenTitle = "Tutorial";


    /**
     * Starts empty, so until it is filled speakChunk speaks nothing and only clears isSpeaking.
     */
    public ArrayList<String> speechChunks = new ArrayList<>();
    public int chunkIndex = 0;
    public boolean isPaused = false, isSpeaking = false;
    public final Handler handler = new Handler();
    /**
     * speakChunk passes QUEUE_FLUSH rather than this value, so each of its calls drops anything
     * still queued.
     */
    public final int QUEUE_MODE = TextToSpeech.QUEUE_ADD;
    public AppStateHelper appHelper;
    /**
     * One second, in milliseconds.
     */
    public final int chunkDelayMs = 1000;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // EdgeToEdge.a runs only below API 35 and must come before super.onCreate.
        if (Build.VERSION.SDK_INT < 35)
            EdgeToEdge.a(this);

        super.onCreate(savedInstanceState);
        // The error callback is created before the layout; its helper field is later cast to
        // FileStorageHelper to read the completion list.
        errorCallback = new ErrorCallback(this);
        appHelper = new AppStateHelper(this);
        appHelper.setup();




        setContentView(R.layout.activity_learn);
        // Edge-to-edge support
        ViewCompat.l(findViewById(R.id.main), new CompositeCallbackHandler(23));

        g.n_2.l();
        ActionBar actionBar = q();
        getWindow();
        new ThemeApplier(this).apply(actionBar, false);

        titleText = findViewById(R.id.subtitle);
        titleText.setText(screenTitle);

        // backButton holds the upgradePremium view and is hidden for premium users.
        backButton = findViewById(R.id.upgradePremium);
        if (appHelper.isPremium()) backButton.setVisibility(View.GONE);


        AdView adView = findViewById(R.id.adView);
        // Ads are set up, and a request is built and loaded, only for non-premium users; for
        // premium users the view is simply hidden.
        if (appHelper.isPremium())
            adView.setVisibility(View.GONE);
        else {
            adView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new ActivityTagResolver(15));
            a_2.r(new AdRequestBuilder(), adView);
        }

        // getStringExtra returns null when an extra is missing, so both fields can be null here.
        tutorialTitle = getIntent().getStringExtra("title");
        filePath = getIntent().getStringExtra("file_path");

        // The tutorial title replaces the screenTitle text set a few lines above.
        titleText.setText(tutorialTitle);

        // Initialize UI elements
        tutorialView = findViewById(R.id.tutorialWebView);
        prevButton = findViewById(R.id.previousSection);
        nextButton = findViewById(R.id.nextSection);
        completeButton = findViewById(R.id.completeButton);
        speakButton = findViewById(R.id.playTTS);
        pauseButton = findViewById(R.id.pauseTTS);
        speedSeekBar = findViewById(R.id.seekBarTTS);
        controlsLayout = findViewById(R.id.sentenceWebViewControlsLayout);
        resultLayout = findViewById(R.id.taskCompleteLayout);


        // Load WebView content
        tutorialView.setVisibility(View.GONE);
        tutorialView.getSettings().setJavaScriptEnabled(true);
        // Disabling the cache and clearing cache and history makes the page load from the asset
        // each time, with no stored back-history.
        tutorialView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        tutorialView.clearCache(true);
        tutorialView.clearHistory();
        tutorialView.setWebViewClient(new TutorialWebViewClient(this, 1));
        String fileUrl = "file:///android_asset/html_tutorials" + "/" + filePath;
        tutorialView.loadUrl(fileUrl);

        // The engine initialises asynchronously and reports back to the listener, so speech may
        // not work for a short time after onCreate.
        textToSpeech = new TextToSpeech(this, new TtsInitListener(this));

        prevButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        controlsLayout.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);

        // The second argument, 0 to 4, selects the action for previous, next, speak, pause and
        // complete.
        prevButton.setOnClickListener(new ControlClickListener(this, 0));
        nextButton.setOnClickListener(new ControlClickListener(this, 1));
        speakButton.setOnClickListener(new ControlClickListener(this, 2));
        pauseButton.setOnClickListener(new ControlClickListener(this, 3));
        speedSeekBar.setOnSeekBarChangeListener(new SeekListener(this, 0));

        // The tutorial counts as done when its file path appears in the stored list
        // "tutorial_item_completed_list".
        isCompleted = ((FileStorageHelper) errorCallback.helper).readList("tutorial_item_completed_list").contains(filePath);
        // The label names the action to take, so a completed tutorial shows "Incomplete" with the
        // complete icon and its result layout visible.
        completeButton.setText(isCompleted ? "Incomplete" : "Complete");
        completeButton.setDrawableLeft(ContextCompat.getDrawable(this, isCompleted ? R.drawable.ic_complete : R.drawable.ic_incomplete));
        resultLayout.setVisibility(isCompleted ? View.VISIBLE : View.GONE);
        completeButton.setOnClickListener(new ControlClickListener(this, 4));
        appHelper.onReady();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (textToSpeech != null) {
            // Speech is stopped before shutdown so that current speech ends before the engine is
            // released.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        // handler is final and never null, but speechRunnable is null until something assigns it,
        // so it is removed only when set.
        if (handler != null && speechRunnable != null) {
            handler.removeCallbacks(speechRunnable);
        }
    }
    /**
     * With three chunks, speakChunk(2) speaks the third chunk under utterance id "chunkId_2",
     * while speakChunk(3) speaks nothing and sets isSpeaking to false. A negative index would
     * reach get() and throw.
     */
    public final void speakChunk(int index) {
        if (index < speechChunks.size()) {
            String chunk = speechChunks.get(index);

            // Create a bundle and utterance ID for each chunk
            Bundle params = new Bundle();
            String utteranceId = "chunkId_" + index;
            params.putString("utteranceId", utteranceId);
            // Speak the chunk with the unique utterance ID
            textToSpeech.speak(chunk, TextToSpeech.QUEUE_FLUSH, params, a_2.i(index, "chunkId_"));
        } else {
            // All chunks spoken
            isSpeaking = false;
        }
    }
}
