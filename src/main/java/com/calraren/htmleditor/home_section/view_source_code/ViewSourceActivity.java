package com.calraren.htmleditor.home_section.view_source_code;

import tasks.DelayedCountTask;
import tasks.DelayedTask;

import callbacks.ActivityCallbacks;

import buttons.StatusClickListener;

import ads.AdManager;

import prefs.PrefsManager;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.o_2;

import responses.SourceResponseListener;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.susmit.aceeditor.AceEditor;

import base.AppBar;
import base.BaseActivity;
import base.BaseDelegate;

import network.HttpQueue;

import requests.TextRequest;

import clicks.SourceButtonListener;

import clients.QueueFactory;

import startup.StartupCallback;

import themes.EditorTheme;

import ui.BarStyler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import source.SourceHelper;

public class ViewSourceActivity extends BaseActivity {
    public final String title = "Source Code";
    public TextView urlTextView;
    public AceEditor editor;
    public LinearLayout loadingLayout;
    public LinearLayout contentLayout;
    public ProgressBar progressBar;
    public CustomButton copyButton;
    public CustomButton shareButton;
    public CustomButton reloadButton;
    public String websiteAddress;
    public String searchQuery = "";
    public HttpQueue requestQueue;
    public HashMap themeMap;
    public String editorTheme;
    public String editorFontSize;
    public PrefsManager prefsManager;
    public SourceHelper sourceHelper;
    public ActivityCallbacks listenerHelper;
    public AdManager adManager;
    public ImageButton upgradeButton;
    public static final int DEFAULT_MODE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This runs only below API level 35 (VANILLA_ICE_CREAM), and always before super.onCreate.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            o_2.a(this);
        }
        super.onCreate(savedInstanceState);
        listenerHelper = new ActivityCallbacks(this);
        sourceHelper = new SourceHelper(this);
        adManager = new AdManager(this);
        prefsManager = new PrefsManager(this);
        // begin here is paired with adManager.end at the end of onCreate, so everything in between
        // falls inside that bracket.
        adManager.begin();
        setContentView(R.layout.activity_view_source_code);
        BaseDelegate.setup();
        AppBar toolbar = getAppBar();
        getWindow();
        new BarStyler((Activity) this).apply(toolbar);
        ((TextView) findViewById(R.id.header_title)).setText(title);
        // The subscription flag is stored as text, and a missing value defaults to "0", so
        // anything other than "1" counts as not subscribed.
        final String subscribed = getApplicationContext().getSharedPreferences("MyUserPrefs", MODE_PRIVATE).getString("subscribed_or_not", "0");
        upgradeButton = findViewById(R.id.upgradeButton);
        if (subscribed.equals("1")) {
            upgradeButton.setVisibility(View.GONE);
        }
        final AdView adView_top = findViewById(R.id.adView_top);
        if (subscribed.equals("1")) {
            adView_top.setVisibility(View.GONE);
        } else {
            adView_top.setVisibility(View.VISIBLE);
            MobileAds.a(this, new StartupCallback(8));
            com.google.android.gms.internal.clearcut.a_2.o(new ActivityCallbacks(18),adView_top);
        }
        // The intent must carry this extra, because the next line calls a method on it directly.
        websiteAddress = getIntent().getStringExtra("website_address");
        if (!(websiteAddress.regionMatches(true, 0, "http://", 0, 7)) && !(websiteAddress.regionMatches(true, 0, "https://", 0, 8))) {
            websiteAddress = "http://" + websiteAddress;
        }
        editor = findViewById(R.id.aceEditor);
        progressBar = findViewById(R.id.progress_bar);
        loadingLayout = findViewById(R.id.loading_layout);
        contentLayout = findViewById(R.id.content_layout);
        urlTextView = findViewById(R.id.url_address);
        copyButton = findViewById(R.id.copy_button);
        shareButton = findViewById(R.id.share_button);
        reloadButton = findViewById(R.id.reload_button);
        // The screen starts in loading state: the spinner is shown, and the editor and content
        // area stay hidden.
        editor.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        urlTextView.setText(websiteAddress);
        List<EditorTheme> themes = Arrays.asList(EditorTheme.values());
        String[] themeNames = getResources().getStringArray(R.array.editor_themes_array);
        themeMap = new HashMap<>();
        // Names and enum values are paired by position, so the string array must list the themes
        // in EditorTheme declaration order. An array longer than the enum makes themes.get(i)
        // throw.
        for (int i = 0; i < themeNames.length; i++) {
            themeMap.put(themeNames[i], themes.get(i));
        }
        editorTheme = prefsManager.getString("settings_editor_theme");
        editorFontSize = prefsManager.getString("settings_editor_fontsize");
        // A missing or empty preference falls back to "IDLE_FINGERS" for the theme and "14" for
        // the font size.
        editorTheme = (editorTheme != null) && !(editorTheme.isEmpty()) ? editorTheme : "IDLE_FINGERS";
        editorFontSize = (editorFontSize != null) && !(editorFontSize.isEmpty()) ? editorFontSize : "14";
        // Only subscribers may keep a custom editor theme
        if (!subscribed.equals("1")) {
            editorTheme = "IDLE_FINGERS";
            // The reset is also written back to storage, so a non-subscriber's saved theme is
            // overwritten rather than only ignored for this screen.
            prefsManager.putString("settings_editor_theme", "IDLE_FINGERS");
        }
        Handler handler = new Handler();
        // new Handler() binds to the calling thread's looper, here the main thread, so the task
        // runs on it about 500 ms after onCreate.
        handler.postDelayed(new DelayedTask(this,2), 500);
        // Copy and share share one listener class, and the integer tells the two buttons apart.
        copyButton.setOnClickListener(new SourceButtonListener(this,0));
        shareButton.setOnClickListener(new SourceButtonListener(this,1));
        reloadButton.setOnClickListener(new StatusClickListener(1,this,subscribed));
        requestQueue = QueueFactory.newQueue(this);
        TextRequest requestSourceCode = new TextRequest(0, websiteAddress,
                new SourceResponseListener(this),
                new ActivityCallbacks(this)
        );
        // Response and error listeners both receive this activity, which lets them update its
        // public views.
        requestQueue.enqueue(requestSourceCode);
        adManager.end();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // requestQueue stays null if onCreate failed before creating it, so this check avoids
        // calling into a missing queue.
        if  (requestQueue != null) {
            requestQueue.cancelRequests(this);
        }
    }
    public final void reloadSource() {
        // This method only disables the reload button and never re-enables it, so something else
        // must turn it back on.
        reloadButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        editor.setVisibility(View.GONE);
        // The integer from evaluate is passed on to the delayed task, which is posted 500 ms later
        // in the same way as in onCreate.
        int trial = sourceHelper.evaluate(websiteAddress, websiteAddress, searchQuery);
        Handler handler = new Handler();
        handler.postDelayed(new DelayedCountTask(this,trial,2), 500);
    }
}
