/*
 * Shows an AceEditor screen in one of three modes, JavaScript (1), JSON (2) or Markdown (3),
 * picked from the "editor_type" intent extra. All the work happens in onCreate. It builds the
 * helper objects and inflates the layout. Unless AppStateHelper.isPremiumSync reports premium, it
 * shows the banner and requests an ad into it. It then resolves the mode, attaches a load listener
 * to the editor, and sets the toolbar title and the run button label to match the mode.
 */
package com.calraren.htmleditor.features.quick_code_editor;

import app.selrevio.template.ActivityTagResolver;
import app.selrevio.template.ClickListener;
import app.selrevio.template.CompositeCallbackHandler;
import app.core.AdRequestBuilder;
import app.core.MenuController;
import app.core.TaggedDelegate;
import app.solver.IntOps;

import prefs.PreferenceHelper;

import listeners.EditorLoadListener;

import theme.ThemeApplier;

import androidx.core.view.ViewCompat;

import storage.AssetStorage;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.susmit.aceeditor.AceEditor;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import state.AppStateHelper;

import storage.FileStorageHelper;

public class QuickCodeEditorActivity extends AppCompatActivity {
    public static int defaultValue;

    public TextView titleView;
    public ImageButton backButton;
    public CustomButton runButton;
    public AceEditor codeEditor;
    public AdRequestBuilder adBuilder;
    public MenuController menuController;
    public TaggedDelegate uiHelper;
    public AppStateHelper premiumManager;
    /**
     * Mode chosen in onCreate, where 1 is JavaScript, 2 is JSON and 3 is Markdown. It selects both
     * the title and the run button label.
     */
    public int activeEditorType;
    public AssetStorage assetStorage;
    public PreferenceHelper sharedPrefManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < 35) {
            EdgeToEdge.a(this);
        }
        super.onCreate(savedInstanceState);

        menuController = new MenuController(19, false);
        menuController.storageHelper = new FileStorageHelper(this);
        menuController.stateHelper = new AppStateHelper(this);

        adBuilder = new AdRequestBuilder(this);

        TaggedDelegate toolbarManager = new TaggedDelegate(22);
        toolbarManager.target = this;
        uiHelper = toolbarManager;

        sharedPrefManager = new PreferenceHelper(this);
        assetStorage = new AssetStorage(this, 0);

        premiumManager = new AppStateHelper(this);
        // init runs before both isPremiumSync checks below, and release is only called as the last
        // step of onCreate, so the helper stays usable through the whole setup.
        premiumManager.init();

        setContentView(R.layout.activity_quick_code_editor);
        g.n_2.init();

        ActionBar actionBar = getAppBar();
        getWindow();

        new ThemeApplier(this).apply(actionBar, false);

        titleView = findViewById(R.id.toolbarTitle);

        backButton = findViewById(R.id.backButton);
        if (premiumManager.isPremiumSync()) {
            backButton.setVisibility(View.GONE);
        }

        AdView bannerAdView = findViewById(R.id.bannerAdView);

        if (premiumManager.isPremiumSync()) {
            bannerAdView.setVisibility(View.GONE);
        } else {
            bannerAdView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new ActivityTagResolver(7));
            com.google.android.gms.internal.play_billing.a_2.r(new AdRequestBuilder(), bannerAdView);
        }

        View mainRootView = findViewById(R.id.main);
        CompositeCallbackHandler paddingHandler = new CompositeCallbackHandler(2);
        ViewCompat.attach(mainRootView, paddingHandler);

        String passedType = getIntent().getStringExtra("editor_type");

        // Resolve the editor type from the intent extra, falling back to JSON
        int[] typesToValidate = IntOps.copyPrefix(3);
        // This is the fallback when nothing matches. A missing extra gives null and
        // equalsIgnoreCase(null) is false, so null or an unknown value such as "markdown" (the
        // Markdown key is "md") leaves JSON (2).
        int matchedType = 2; 
        // The match is case-insensitive and the first hit wins, so "JavaScript" selects candidate
        // 1. Candidates are tried in the order of the array from IntOps.copyPrefix.
        for (int candidateType : typesToValidate) {
            String candidateExtension;
            switch (candidateType) {
                case 1:
                    candidateExtension = "javascript";
                    break;
                case 2:
                    candidateExtension = "json";
                    break;
                case 3:
                    candidateExtension = "md";
                    break;
                default:
                    // A candidate outside 1 to 3 ends onCreate with a NullPointerException.
                    // Because of this, matchedType can only ever hold 1, 2 or 3.
                    throw null;
            }
            if (candidateExtension.equalsIgnoreCase(passedType)) {
                matchedType = candidateType;
                break;
            }
        }

        this.activeEditorType = matchedType;

        codeEditor =  findViewById(R.id.codeEditor);

        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        // The listener gets the activity and a Handler on the main looper, so anything posted to
        // that handler runs on the UI thread.
        codeEditor.setOnLoadedEditorListener(new EditorLoadListener(3, this, mainThreadHandler));

        runButton = findViewById(R.id.runButton);
        // The button starts hidden whatever the mode; this method only sets its label and its
        // click handler.
        runButton.setVisibility(View.GONE);

        // Since activeEditorType is always 1, 2 or 3, exactly one branch runs and every mode gets
        // a title.
        if (this.activeEditorType == 1) {
            runButton.setText("Run JavaScript");
            titleView.setText("JavaScript Editor");
        } else if (this.activeEditorType == 2) {
            runButton.setText("JSON Tree View");
            titleView.setText("JSON Editor");
        } else if (this.activeEditorType == 3) {
            runButton.setText("Run Markdown");
            titleView.setText("Markdown Editor");
        }

        runButton.setOnClickListener(new ClickListener(this, 8));

        premiumManager.release();
    }
}
