/*
 * Shows four option rows and marks one of them as selected at a time, updating a summary line with
 * that option's title. onCreate sets the layout twice, once before and once after applying the
 * theme. It then sets up the header and ads, collects the options into optionList and selects the
 * first one. Each row gets an ItemClickListener and the continue button gets a ClickListener.
 * selectOption clears every listed option before marking the given one and rewriting the summary.
 */
package com.calraren.htmleditor.features.code_projects;

import app.core.AdRequestBuilder;

import app.selrevio.template.ClickListener;

import theme.ThemeApplier;

import app.filebrowser.ItemClickListener;

import app.ui.projects.InsetPaddingListener;

import app.selrevio.template.ActivityTagResolver;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomButton;
import com.calraren.htmleditor.custom_views.CustomOptionView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.a_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;

import app.state.AppStateHelper;

import java.util.ArrayList;

import app.project.ProjectDatabase;

public class ProjectTypeActivity extends AppCompatActivity {
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    public AdRequestBuilder navigator;
    public AppStateHelper templateHelper;
    public CustomButton continueButton;
    public final String title = "Select Project Type";
    public TextView summaryText;
    public CustomOptionView firstOption,secondOption,thirdOption,fourthOption,selectedOption;
    public final ArrayList<CustomOptionView> optionList = new ArrayList<>();
    public ImageButton backButton;
    public ProjectTypeActivity() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(2131558450);

        View main = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener(main, new InsetPaddingListener());

        navigator = new AdRequestBuilder(ProjectTypeActivity.this);
        new ProjectDatabase(ProjectTypeActivity.this);

        templateHelper = new AppStateHelper(ProjectTypeActivity.this);
        templateHelper.applyTheme();

        // The layout is set a second time after the theme is applied, replacing the first view
        // tree, so lookups below see the themed views; the new root gets the inset listener too.
        setContentView(2131558450);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetPaddingListener());
        AppCompatDelegate.prepare();
        ActionBar actionBar = getActionBarWrapper();
        getWindow();

        ThemeApplier themeApplier = new ThemeApplier(this);
        themeApplier.apply(actionBar, false);

        TextView titleView = findViewById(R.id.header_text);
        titleView.setText(title);

        backButton = findViewById(R.id.back_button);

        // The back button and the ad banner are both hidden when isAdFree returns true.
        if(templateHelper.isAdFree()){
            backButton.setVisibility(View.GONE);
        }

        AdView adView = findViewById(R.id.ad_view);

        if(templateHelper.isAdFree()){
            adView.setVisibility(View.GONE);
        }else{
            adView.setVisibility(View.VISIBLE);

            MobileAds.a(ProjectTypeActivity.this, new ActivityTagResolver(27));
            a_2.r(new AdRequestBuilder(), adView);
        }

        firstOption = findViewById(R.id.first_option);
        secondOption = findViewById(R.id.second_option);
        thirdOption = findViewById(R.id.third_option);
        fourthOption = findViewById(R.id.fourth_option);
        summaryText = findViewById(R.id.summary_text);
        continueButton = findViewById(R.id.continue_button);

        // Add all options into single list arraylist
        optionList.add(firstOption);
        optionList.add(secondOption);
        optionList.add(thirdOption);
        optionList.add(fourthOption);

        // Starts at the first option, matching the default selection made just below.
        selectedOption = firstOption;

        // Select First Option by default
        selectOption(firstOption);

        // Control what happens when selected and for continue
        for(CustomOptionView option : optionList){
            // Each listener receives code 9, this activity and its own option.
            option.setOnClickListener(new ItemClickListener(9, this, option));

        }

        continueButton.setOnClickListener(new ClickListener(this, 23));

        templateHelper.onSetupComplete();

    }
    /**
     * Clears every option in optionList before selecting the given one, so only one row shows the
     * selected colours and check mark; an option outside the list is still selected. For a title
     * of Blog the summary reads "Continue with 'Blog'".
     */
    public final void selectOption(CustomOptionView option){
        // Deselect all previous options
        for(CustomOptionView item : optionList){
            item.setSelected(false);

        }

        // Select the new option
        option.setSelected(true);

        summaryText.setText("Continue with '" + option.getTitle() + "'");

    }

}
