package com.calraren.htmleditor.home_section.code_projects;

import toast.ToastHelper;

import tasks.DelayedAction;

import callbacks.ViewCallback;

import lifecycle.LifecycleHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;

import com.calraren.htmleditor.custom_views.CustomButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import appsupport.ActionBarHandle;
import appsupport.BaseCompatActivity;
import appsupport.CompatSetup;

import java.io.File;

import files.FileReader;

import database.ProjectRepository;

import helpers.ToolbarHelper;

import listeners.AdInitListener;

import projects.TemplateClickListener;

/**
 * Lets the user pick one of three template cards, or open a file as project content.
 */
public class ProjectTemplateActivity extends BaseCompatActivity {

    public final String title = "Template";
    public LifecycleHelper pageHelper;
    public ProjectRepository projectRepository;
    public CardView firstCard;
    public CardView secondCard;
    public CardView thirdCard;
    public TypedValue primaryColorValue;
    public TypedValue accentColorValue;
    public TypedValue surfaceColorValue;
    public TypedValue backgroundColorValue;
    public ViewCallback navigator;
    public int selectedTemplate;
    public ImageButton subscriptionButton;
    public FileReader fileReader;
    public int projectId;
    public static final int initialFlag = 0;

    /**
     * Called when an activity that was started for a result returns with an activity result.
     * Handles the result of the activity based on the request code and result code.
     * @param requestCode The request code passed in the start documentForResult method.
     * @param resultCode The result code passed in the result intent.
     * @param resultData An intent that carries the result data.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Request code 1 is the file-open request; other codes are ignored apart from the super
        // call.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {

                //Getting result data
                Uri uri = resultData.getData();
                // Only the file name is taken from the URI path, and it is not used later; the
                // content itself is read through the URI.
                File file = new File(uri.getPath());
                String fileName = file.getName();
                // Read the content from the file
                String fileContent = fileReader.readText(uri).replace("\n", "<ALOASK-NEW-LINE-TAG>");

                // Save the file content and update the project/editor content in the database
                projectRepository.saveContent(
                        projectId,
                        2,
                        "",
                        "",
                        fileContent
                );

                new ToastHelper(this).show(1, "The file has been opened successfully.");

                // Run the follow-up action after a half-second delay
                new Handler().postDelayed(new DelayedAction(this, 20), 500);
            } else {
                // File open was unsuccessful
                new ToastHelper(this).show(1, "Please kindly select a file to open in the editor.");
            }
        }
    }

    /**
     * Called when the activity is first created.
     * Initializes the activity and sets up the UI.
     * @param savedInstanceState The saved instance state of the activity.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setup edge to edge
        if (Build.VERSION.SDK_INT < 35){
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        navigator = new ViewCallback(this);
        pageHelper = new LifecycleHelper(this);
        pageHelper.attach();
        setContentView( 2131558442);
        // setup toolbar
        CompatSetup.prepare();
        ActionBarHandle actionBar = getActionBarHandle();
        Window window = getWindow();
        new ToolbarHelper((Activity) this).setupToolbar(actionBar);
        TextView titleBar = findViewById( 2131362557);
        titleBar.setText(title);

        // Retrieve the passed project_id value from the intent
        projectId = getIntent().getIntExtra("project_id", 0);

        // Retrieve subscription status from SharedPreferences
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
        String subscribedOrNot = sharedPreferences.getString("subscribed_or_not", "0");
        subscriptionButton = findViewById( 2131361850);

        // Hide the subscription button if already subscribed
        if (subscribedOrNot.equals("1")){
            subscriptionButton.setVisibility(View.GONE);
        }

        // Show ads based on subscription status
        AdView adView = findViewById( 2131362154);
        if (subscribedOrNot.equals("1")){
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new AdInitListener(20));
            com.google.android.gms.internal.clearcut.a_2.o(new ViewCallback(18), adView);
        }

        projectRepository = new ProjectRepository(this);
        // Must exist before a file result arrives, since onActivityResult reads through it.
        fileReader = new FileReader(this, 6);

        primaryColorValue = new TypedValue();
        accentColorValue = new TypedValue();
        surfaceColorValue = new TypedValue();
        backgroundColorValue = new TypedValue();

        // The four colours are resolved before selectTemplate runs, because card styling reads
        // their data.
        getTheme().resolveAttribute( 2130969639, primaryColorValue, true);
        getTheme().resolveAttribute( 2130969682, accentColorValue, true);
        getTheme().resolveAttribute( 2130969241, surfaceColorValue, true);
        getTheme().resolveAttribute( 2130968751, backgroundColorValue, true);

        firstCard = findViewById( 2131362001);
        secondCard = findViewById( 2131361975);
        thirdCard = findViewById( 2131361979);

        // firstCard is selected at start, so selectedTemplate begins at 1.
        selectTemplate(firstCard);

        firstCard.setOnClickListener(new TemplateClickListener(this, 0));
        // All three cards share listener mode 0, and the continue button uses mode 1.
        secondCard.setOnClickListener(new TemplateClickListener(this, 0));
        thirdCard.setOnClickListener(new TemplateClickListener(this, 0));

        CustomButton continueButton = findViewById( 2131361928);
        continueButton.setOnClickListener(new TemplateClickListener(this, 1));
        pageHelper.release();
    }

    /**
     * Selects a card view and applies specific styling to indicate the selection.
     * Updates the selected template variable based on the selected card view.
     * @param v The card view to be selected.
     */
    public final void selectTemplate(View v){
        CardView cardView = (CardView) v;
        LinearLayout cardContent = (LinearLayout) cardView.getChildAt(0);
        cardContent.setBackground(new ColorDrawable(surfaceColorValue.data));

        ImageView iconImage = (ImageView) cardContent.getChildAt(0);
        iconImage.setImageTintList(ColorStateList.valueOf(primaryColorValue.data));

        LinearLayout textContent = (LinearLayout) cardContent.getChildAt(1);
        TextView titleText = (TextView) textContent.getChildAt(0);
        TextView descriptionText = (TextView) textContent.getChildAt(1);
        titleText.setTextColor(primaryColorValue.data);
        descriptionText.setTextColor(primaryColorValue.data);

        ImageView checkedImage = (ImageView) cardContent.getChildAt(2);
        checkedImage.setVisibility(View.VISIBLE);

        // Template numbers are 1 to 3 by card; a view that is none of the cards is styled as
        // selected but leaves the number unchanged.
        if (cardView == firstCard) {
            selectedTemplate = 1;
        }
        if (cardView == secondCard) {
            selectedTemplate = 2;
        }
        if (cardView == thirdCard) {
            selectedTemplate = 3;
        }

        // Every card other than the chosen one is deselected, so at most one check mark stays
        // visible.
        if (cardView != firstCard) {
            deselectTemplate(firstCard);
        }

        if (cardView != secondCard) {
            deselectTemplate(secondCard);
        }

        if (cardView != thirdCard) {
            deselectTemplate(thirdCard);
        }
    }

    /**
     * Deselects a card view and applies specific styling to indicate the deselection.
     * @param cardView The card view to be deselected.
     */
    public final void deselectTemplate(CardView cardView){
        LinearLayout cardContent = (LinearLayout) cardView.getChildAt(0);
        cardContent.setBackground(new ColorDrawable(backgroundColorValue.data));

        ImageView iconImage = (ImageView) cardContent.getChildAt(0);
        iconImage.setImageTintList(ColorStateList.valueOf(surfaceColorValue.data));

        LinearLayout textContent = (LinearLayout) cardContent.getChildAt(1);
        TextView titleText = (TextView) textContent.getChildAt(0);
        TextView descriptionText = (TextView) textContent.getChildAt(1);
        titleText.setTextColor(surfaceColorValue.data);
        descriptionText.setTextColor(accentColorValue.data);

        ImageView checkedImage = (ImageView) cardContent.getChildAt(2);
        // INVISIBLE rather than GONE keeps the card width steady when the selection moves.
        checkedImage.setVisibility(View.INVISIBLE);
    }
}
