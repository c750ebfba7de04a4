/*
 * Lets the user pick one of three template cards, and also imports a chosen file as a project's
 * index.html. onCreate resolves four theme colours, finds the cards and highlights the first one.
 * selectTemplate restyles the tapped card, records its number in selectedTemplate and calls
 * deselectTemplate for the other two. onActivityResult handles request code 1: it reads the
 * returned file and stores its text in the project row. It then writes the file to the project
 * folder, shows a message and schedules an ActivityRunnable 500 ms later.
 */
package com.calraren.htmleditor.features.code_projects;

import app.selrevio.template.ActivityTagResolver;

import app.core.AdRequestBuilder;

import prefs.PreferenceHelper;

import theme.ThemeApplier;

import app.ui.projects.ActivityRunnable;

import app.ui.projects.TemplateClickListener;

import version.Handler2;

import app.project.ProjectDatabase;

import storage.AssetStorage;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.a_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;

import app.state.AppStateHelper;

import java.io.File;

public class ProjectTemplateActivity extends AppCompatActivity {
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    public TypedValue selectedTextValue, descriptionColorValue, selectedBackgroundValue, unselectedBackgroundValue;
    public CardView firstTemplateCard, secondTemplateCard, thirdTemplateCard;
    public ProjectDatabase projectRepository;
    public AppStateHelper templateHelper;
    public AdRequestBuilder navigator;
    /**
     * selectedTemplate holds 1, 2 or 3 for the highlighted card; projectId is set from the intent
     * in onCreate.
     */
    public int selectedTemplate,projectId;
    public ImageButton backButton;
    public Handler2 fileReader;
    public final String title = "Template";
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Uri fileUri = data.getData();

                new File(fileUri.getPath()).getName();
                String content = fileReader.readUriText(fileUri);

                // Line breaks become a marker tag for the database copy, so "a\nb" is stored as
                // "a<ALOASK-NEW-LINE-TAG>b"; the file below gets the unchanged text.
                String finalCode = content.replace("\n","<ALOASK-NEW-LINE-TAG>");
                projectRepository.updateProject(projectId, "", "", finalCode, 0, 2);
                // The editor reads the project's files, so the imported file becomes its index.html.
                new AssetStorage(this, 0).writeFile("index.html", content, projectRepository.loadProject(projectId).title);
                new PreferenceHelper(ProjectTemplateActivity.this).show(1, "The file has been opened successfully.");

                // new Handler() binds to the current thread's Looper, and the runnable runs 500 ms
                // after the message is shown.
                new Handler().postDelayed(new ActivityRunnable(this, 0),500);
            } else {
                // A cancelled or failed pick only shows a prompt; the project is left untouched.
                new PreferenceHelper(ProjectTemplateActivity.this).show(1, "Please kindly select a file to open in the editor.");
            }

        }

    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        navigator = new AdRequestBuilder(ProjectTemplateActivity.this);

        templateHelper = new AppStateHelper(ProjectTemplateActivity.this);
        templateHelper.applyTheme();

        setContentView(2131558449);
        AppCompatDelegate.prepare();
        ActionBar actionBar = getActionBarWrapper();
        getWindow();

        ThemeApplier themeApplier = new ThemeApplier(this);
        themeApplier.apply(actionBar, false);

        TextView titleView = findViewById(R.id.header_text);
        titleView.setText(title);

        // Read as an int extra, falling back to 0 when it is absent.
        projectId = getIntent().getIntExtra("project_id",defaultFlag);

        backButton = findViewById(R.id.back_button);
        if(templateHelper.isAdFree()){
            backButton.setVisibility(View.GONE);
        }

        AdView adView = findViewById(R.id.ad_view);
        if(templateHelper.isAdFree()){
            adView.setVisibility(View.GONE);
        }else{
            adView.setVisibility(View.VISIBLE);

            MobileAds.a(ProjectTemplateActivity.this, new ActivityTagResolver(26));
            a_2.r(new AdRequestBuilder(),adView);
        }

        projectRepository = new ProjectDatabase(ProjectTemplateActivity.this);
        // Created here because onActivityResult reads the picked file through it.
        fileReader = new Handler2(ProjectTemplateActivity.this, 19);

        selectedTextValue = new TypedValue();
        descriptionColorValue = new TypedValue();
        selectedBackgroundValue = new TypedValue();
        unselectedBackgroundValue = new TypedValue();

        // Resolved before selectTemplate below, which reads their data values to colour the cards.
        getTheme().resolveAttribute(2130969666, selectedTextValue,true);
        getTheme().resolveAttribute(2130969709, descriptionColorValue,true);
        getTheme().resolveAttribute(2130969268, selectedBackgroundValue,true);
        getTheme().resolveAttribute(2130968755, unselectedBackgroundValue,true);

        firstTemplateCard = findViewById(R.id.first_card);
        secondTemplateCard = findViewById(R.id.second_card);
        thirdTemplateCard = findViewById(R.id.third_card);

        // The first card starts selected, so selectedTemplate is 1 until another card is tapped.
        selectTemplate(firstTemplateCard);

        // All three cards share listener code 0, and the continue button uses code 1.
        firstTemplateCard.setOnClickListener(new TemplateClickListener(this,0));
        secondTemplateCard.setOnClickListener(new TemplateClickListener(this,0));
        thirdTemplateCard.setOnClickListener(new TemplateClickListener(this,0));

        CustomButton continueButton = findViewById(R.id.continue_button);
        continueButton.setOnClickListener(new TemplateClickListener(this,1));

        templateHelper.onSetupComplete();
    }
    /**
     * Relies on a fixed card structure: child 0 is a LinearLayout holding an icon ImageView, a
     * LinearLayout with the title and description TextViews, and a check ImageView. Any other
     * structure makes the casts throw ClassCastException. For example, tapping the second card
     * sets selectedTemplate to 2 and deselects the first and third. A view that is not one of the
     * three cards is still styled, but selectedTemplate stays unchanged and all three cards are
     * deselected.
     */
    public final void selectTemplate(View view){
        CardView selectedCard = (CardView) view;

        LinearLayout container = (LinearLayout) selectedCard.getChildAt(0);
        container.setBackground(new ColorDrawable(selectedBackgroundValue.data));

        ImageView iconImage = (ImageView) container.getChildAt(0);
        iconImage.setImageTintList(ColorStateList.valueOf(selectedTextValue.data));

        LinearLayout innerContainer = (LinearLayout) container.getChildAt(1);
        TextView titleText = (TextView) innerContainer.getChildAt(0);
        TextView descriptionText = (TextView) innerContainer.getChildAt(1);
        titleText.setTextColor(selectedTextValue.data);
        descriptionText.setTextColor(selectedTextValue.data);

        ImageView checkImage = (ImageView) container.getChildAt(2);
        checkImage.setVisibility(View.VISIBLE);

        if(selectedCard == firstTemplateCard){
            selectedTemplate = 1;
        }
        if(selectedCard == secondTemplateCard){
            selectedTemplate = 2;
        }
        if(selectedCard == thirdTemplateCard){
            selectedTemplate = 3;
        }

        if(selectedCard != firstTemplateCard){
            deselectTemplate(firstTemplateCard);
        }
        if(selectedCard != secondTemplateCard){
            deselectTemplate(secondTemplateCard);
        }
        if(selectedCard != thirdTemplateCard){
            deselectTemplate(thirdTemplateCard);
        }

    }
    /**
     * Applies the unselected palette: the default background, the icon and title in the
     * selected-background colour, and the description in its own colour. The check mark is hidden
     * with INVISIBLE so its space remains.
     */
    public final void deselectTemplate(CardView view){
        CardView card = view;

        LinearLayout container = (LinearLayout) card.getChildAt(0);
        container.setBackground(new ColorDrawable(unselectedBackgroundValue.data));

        ImageView iconImage = (ImageView) container.getChildAt(0);
        iconImage.setImageTintList(ColorStateList.valueOf(selectedBackgroundValue.data));

        LinearLayout innerContainer = (LinearLayout) container.getChildAt(1);
        TextView titleText = (TextView) innerContainer.getChildAt(0);
        TextView descriptionText = (TextView) innerContainer.getChildAt(1);
        titleText.setTextColor(selectedBackgroundValue.data);
        descriptionText.setTextColor(descriptionColorValue.data);

        ImageView checkImage = (ImageView) container.getChildAt(2);
        checkImage.setVisibility(View.INVISIBLE);

    }

}
