/*
 * Shows the template choices for a new code project. It reads the project type from the launching
 * intent, names it on the continue label, and fills a grid RecyclerView with one TemplateItem per
 * value from IntOps.copyPrefix(3). Each item carries a display label built from an underscored
 * name, plus a locked flag that depends on premium status and list position. AppStateHelper
 * supplies the premium status, which also decides whether the back button and the banner ad are
 * hidden or the ad is loaded. Clicks go to a ClickListener and a TemplateSelectListener, both
 * built with this activity.
 */
package com.calraren.htmleditor.features.code_projects.code_project_template;

import app.core.AdRequestBuilder;

import app.selrevio.template.CodeProjectTemplatesAdapter;
import app.selrevio.template.TemplateItem;
import app.selrevio.template.CompositeCallbackHandler;
import app.selrevio.template.ClickListener;

import theme.ThemeApplier;

import androidx.core.view.ViewCompat;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.state.AppStateHelper;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.text.StringUtils;
import app.solver.IntOps;
import app.selrevio.template.ActivityTagResolver;
import app.selrevio.template.TemplateSelectListener;

public class CodeProjectTemplatesActivity extends AppCompatActivity{

    /**
     * Fallback for the code_project_type intent extra when the launcher sets none.
     */
    public static final int DEFAULT_TYPE = 0;
    public final String title = "Templates";
    public AppStateHelper appStateHelper;
    public AdRequestBuilder activityHelper;
    public ImageButton backButton;
    public TextView continueLabel;
    public CustomButton continueButton;
    public RecyclerView templatesList;
    public int projectType;
    public String defaultPageName = "hello_world_page";

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < 35)
            EdgeToEdge.a(this);

        super.onCreate(savedInstanceState);
        activityHelper = new AdRequestBuilder(this);
        appStateHelper = new AppStateHelper(this);
        // setUp runs before the layout is inflated, and finishSetUp is the last call in onCreate,
        // so every view lookup and listener below happens between the two.
        appStateHelper.setUp();
        this.setContentView(R.layout.activity_code_project_templates);
        g.n_2.l();
        final ActionBar delegate = this.q();
        this.getWindow();
        new ThemeApplier(this).apply(delegate, false);
        ((TextView)findViewById(R.id.title)).setText(this.title);
        this.backButton = (ImageButton)this.findViewById(R.id.back_button);
        // Premium users get no back button here, and the same isPremium check decides the ad
        // below.
        if (appStateHelper.isPremium()) {
            this.backButton.setVisibility(View.GONE);
        }
        final AdView adView = (AdView)this.findViewById(R.id.ad_view);
        if (appStateHelper.isPremium()) {
            adView.setVisibility(View.GONE);
        }
        else {
            adView.setVisibility(View.VISIBLE);
            // The ad is initialised and requested only in the free branch, so premium users never
            // start an ad request from this screen.
            MobileAds.a(this, new ActivityTagResolver(0));
            com.google.android.gms.internal.play_billing.a_2.r(new AdRequestBuilder(), adView);
        }
        final View viewById = this.findViewById(R.id.parent);
        final CompositeCallbackHandler tag = new CompositeCallbackHandler(0);
        final WeakHashMap viewMap = ViewCompat.a;
        ViewCompat.l(viewById, tag);
        this.continueLabel = (TextView)this.findViewById(R.id.continue_label);
        this.continueButton = (CustomButton)this.findViewById(R.id.continue_button);
        // A missing extra falls back to DEFAULT_TYPE, 0, before the value is converted and stored
        // as projectType.
        this.projectType = com.google.android.gms.internal.play_billing.a_2.a(this.getIntent().getIntExtra("code_project_type", CodeProjectTemplatesActivity.DEFAULT_TYPE));
        // The label text is looked up from projectType, so projectType must be assigned first.
        this.continueLabel.setText(StringUtils.concat("Continue with '", appStateHelper.getProjectTypeName(this.projectType)));
        this.continueButton.setOnClickListener(new ClickListener(this, 0));
        (this.templatesList = (RecyclerView)this.findViewById(R.id.templates_list)).setLayoutManager(new GridLayoutManager());
        final ArrayList list = new ArrayList();
        int i = 0;
        // i counts every value from IntOps.copyPrefix(3), so the lock rule depends on position in that
        // order rather than on the template name.
        for (int j : IntOps.copyPrefix(3)) {
            // Underscores become spaces and the first character is uppercased, so a name such as
            // page_one becomes Page one. An empty name would throw StringIndexOutOfBoundsException
            // at charAt(0).
            final String replace = com.google.android.gms.internal.play_billing.a_2.c(j).replace("_", " ");
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(Character.toUpperCase(replace.charAt(0)));
            sb2.append(replace.substring(1));
            final String string = sb2.toString();
            // Only the first two templates are available without premium.
            final boolean locked = !appStateHelper.isPremium() && i >= 2;
            // The item keeps both the formatted label and the unformatted underscored name. For a
            // free user, positions 0 and 1 get locked false and position 2 gets true; for a
            // premium user every item is unlocked.
            list.add(new TemplateItem(string, com.google.android.gms.internal.play_billing.a_2.c(j), locked));
            ++i;
        }
        final TemplateSelectListener templateSelectListener = new TemplateSelectListener(this, 0);
        // The adapter is created only after the list is complete, with the selection listener
        // bound to this activity.
        this.templatesList.setAdapter(new CodeProjectTemplatesAdapter(this, list, templateSelectListener));
        appStateHelper.finishSetUp();
    }
}
