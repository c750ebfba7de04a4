package com.calraren.htmleditor.home_section.code_projects;

import helpers.ToolbarHelper;

import listeners.AdInitListener;

import callbacks.ViewCallback;

import contentsupport.ResourceLookup;

import actions.ActionListener;

import lifecycle.LifecycleHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.calraren.htmleditor.custom_views.CustomButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import appsupport.ActionBarHandle;
import appsupport.BaseCompatActivity;
import appsupport.CompatSetup;

import database.ProjectRepository;

import projects.LanguageClickListener;

/**
 * Screen for creating a new project or editing an existing one; a project_id extra selects edit
 * mode.
 */
public class CreateUpdateProjectActivity extends BaseCompatActivity implements AdapterView.OnItemSelectedListener {

    public final String title = "Create/Update Project";
    public LifecycleHelper pageHelper;
    public ViewCallback navigator;
    public ProjectRepository projectRepository;
    public EditText nameInput;
    public EditText descriptionInput;
    /**
     * Zero means "new project"; any non-zero id loads an existing record.
     */
    public int projectId = 0;
    public CustomButton saveButton;
    public TextView titleText;
    public String projectName;
    public String projectDescription;
    public Button phpButton;
    public Button htmlButton;
    public Button pythonButton;
    public String defaultLanguage;
    public String selectedLanguage;
    public AutoCompleteTextView languageInput;
    public ImageButton subscriptionButton;
    public static final int initialFlag = 0;

    /**
     * Called when an item is selected in a dropdown.
     * @param parent The AdapterView where the selection occurred.
     * @param view The view within the AdapterView.
     * @param position The position of the selected item.
     * @param id The row ID of the selected item.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Called when nothing is selected in a dropdown.
     * @param parent The AdapterView that now contains no selected item.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Called when the activity is created.
     * Initializes the activity and sets up UI components.
     * Loads the subscription status and sets up ads.
     * Sets up event listeners for various UI components.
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
        projectRepository = new ProjectRepository(this);
        pageHelper = new LifecycleHelper(this);
        pageHelper.attach();
        setContentView( 2131558431);
        // setup toolbar
        CompatSetup.prepare();
        ActionBarHandle actionBar = getActionBarHandle();
        Window window = getWindow();
        new ToolbarHelper((Activity) this).setupToolbar(actionBar);
        titleText = findViewById( 2131362557);
        titleText.setText(title);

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
            MobileAds.a(this, new AdInitListener(19));
            com.google.android.gms.internal.clearcut.a_2.o(new ViewCallback(18), adView);
        }

        // Check if a 'project_id' extra is passed in the intent
        if (getIntent().hasExtra("project_id")) {
            // Retrieve the project ID from the intent
            projectId = Integer.parseInt(getIntent().getStringExtra("project_id"));
        }

        nameInput = findViewById( 2131362112);
        descriptionInput = findViewById( 2131362111);
        saveButton = findViewById( 2131361929);

        phpButton = findViewById( 2131362369);
        htmlButton = findViewById( 2131362367);
        pythonButton = findViewById( 2131362370);

        phpButton.setOnClickListener(new LanguageClickListener(this, 0));
        htmlButton.setOnClickListener(new LanguageClickListener(this, 1));
        pythonButton.setOnClickListener(new LanguageClickListener(this, 2));

        // Called after the three buttons are found, since it tints them; HTML is the starting
        // choice.
        highlightLanguage("HTML");
        languageInput = findViewById( 2131362487);
        String[] languages = getResources().getStringArray( 2130903049);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,  2131558597, languages);
        languageInput.setAdapter(adapter);

        //Setup auto complete text view menu item background color to white
        languageInput.setDropDownBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // Check if projectId is not 0, indicating it's an existing project
        if (projectId != 0) {

            // The returned pair's first holds the name and second the description.
            ToolbarHelper project = projectRepository.find(projectId);
            projectName = (String) project.first;
            projectDescription = (String) project.second;
            // Edit mode always highlights HTML; the stored language is not read back.
            defaultLanguage = "HTML";


            nameInput.setText(projectName);
            descriptionInput.setText(projectDescription);
            highlightLanguage(defaultLanguage);
            // Set the title text to "Update Project" and the button text to "Update"
            titleText.setText("Update Project");
            saveButton.setText("Update");
        } else {
            // Set the title text to "Create Project" and the button text to "Create"
            titleText.setText("Create Project");
            saveButton.setText("Create");
        }

        // The subscription flag is handed to the save action, so what happens on save may depend
        // on it.
        saveButton.setOnClickListener(new ActionListener(4, this, subscribedOrNot));
        pageHelper.release();
    }

    /**
     * Saves a new project with the given name and description.
     * Inserts the project into the database and navigates to the corresponding activity.
     * @param name The name of the project.
     * @param description The description of the project.
     */
    public final void saveProject(String name, String description){
        // Insert new project and get the ID
        int insertedId = projectRepository.insert(
                name,
                description,
                "<html><ALOASK-NEW-LINE-TAG>   <head><ALOASK-NEW-LINE-TAG>       <title>Sample HTML Code</title><ALOASK-NEW-LINE-TAG>   </head><ALOASK-NEW-LINE-TAG>   <body><ALOASK-NEW-LINE-TAG>       <h1>Hello World</h1><ALOASK-NEW-LINE-TAG>   </body><ALOASK-NEW-LINE-TAG></html><ALOASK-NEW-LINE-TAG><ALOASK-SEPARATE-EDITORS>html {<ALOASK-NEW-LINE-TAG>   background: linear-gradient(to right, dodgerblue 0%, deepskyblue 100%);<ALOASK-NEW-LINE-TAG>}<ALOASK-NEW-LINE-TAG>h1{<ALOASK-NEW-LINE-TAG>   color: white;<ALOASK-NEW-LINE-TAG>}<ALOASK-NEW-LINE-TAG><ALOASK-SEPARATE-EDITORS>console.log('JavaScript Console');<ALOASK-NEW-LINE-TAG>"
        );
        // The new id is passed as an int extra, matching getIntExtra in ProjectTemplateActivity.
        Intent intent = new Intent((Activity) navigator.context, ProjectTemplateActivity.class);
        intent.putExtra("project_id", insertedId);
        navigator.launch(intent, true);
    }

    /**
     * Changes the selected programming language by updating the background tint of the corresponding button.
     * Retrieves the theme's primary color for the default background color of buttons.
     * Sets the background tint of the buttons based on the selected programming language.
     * @param selectedLanguage The selected language to be highlighted ("PHP", "HTML", or "Python").
     */
    public final void highlightLanguage(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;

        // Fetch the theme primary color
        TypedValue primaryTypedValue = new TypedValue();
        int primaryColorResId;
        Resources.Theme themeDarkMode = getTheme();
        themeDarkMode.resolveAttribute( 2130969682, primaryTypedValue, true);
        primaryColorResId = primaryTypedValue.resourceId;

        int defaultColor = ResourceLookup.getColor(this, primaryColorResId);
        phpButton.setBackgroundTintList(ResourceLookup.getColorStateList(this, primaryColorResId));
        htmlButton.setBackgroundTintList(ResourceLookup.getColorStateList(this, primaryColorResId));
        pythonButton.setBackgroundTintList(ResourceLookup.getColorStateList(this, primaryColorResId));

        switch (this.selectedLanguage){
            case "PHP":
                phpButton.setBackgroundTintList(
                        ResourceLookup.getColorStateList(this,  2131099767)
                );
                break;
            case "HTML":
                htmlButton.setBackgroundTintList(
                        ResourceLookup.getColorStateList(this,  2131099767)
                );
                break;
            case "Python":
                pythonButton.setBackgroundTintList(
                        ResourceLookup.getColorStateList(this,  2131099767)
                );
                break;
            default:
                break;
        }
    }
}
