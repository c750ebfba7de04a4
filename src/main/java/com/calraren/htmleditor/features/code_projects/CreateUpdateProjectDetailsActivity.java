/*
 * Runs a form that either creates a new code project or edits an existing one, depending on
 * whether a project id arrived in the launching intent. onCreate sets up the repositories, theme,
 * ads and form views, and reads the intent extras. In edit mode it fills the fields from the
 * stored project before setting the header, button text and summary. createProject inserts a
 * database row, replaces any folder with the same name, writes starter files or copies a bundled
 * template, and then opens the project. updateProjectDetails renames the folder and updates the
 * row, and setLanguage highlights one of three language buttons.
 */
package com.calraren.htmleditor.features.code_projects;

import app.text.StringUtils;

import prefs.PreferenceHelper;

import theme.ThemeApplier;

import storage.AssetStorage;

import assets.FidoResultHelper;

import app.selrevio.template.ActivityTagResolver;

import app.core.AdRequestBuilder;

import app.solver.IntOps;

import app.ui.projects.ProjectFormClickListener;

import app.model.ProjectDetails;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.content.ContextCompat;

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

import app.project.ProjectDatabase;

public class CreateUpdateProjectDetailsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener{
    /**
     * projectId is compared with this value to choose between create and update mode; it keeps
     * this value when no id extra arrives.
     */
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    public final String title = "Add/Update Project Details";
    public int projectId = 0;
    public String projectTitle,projectDescription;
    public int projectType;
    public String projectLabel;

    public AppStateHelper templateHelper;
    public ProjectDatabase projectRepository;
    public AssetStorage fileRepository;
    public AdRequestBuilder navigator;
    public AutoCompleteTextView typeDropdown;
    public EditText nameEdit,descriptionEdit;

    public CustomButton submitButton;
    public Button phpButton,htmlButton,pythonButton;

    // Templates
    public String templatePath;
    public TextView titleView,summaryText;
    public String defaultLanguage,selectedLanguage;
    public ImageButton backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled only below API 35, and before super.onCreate runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        navigator = new AdRequestBuilder(CreateUpdateProjectDetailsActivity.this);
        projectRepository = new ProjectDatabase(this);
        fileRepository = new AssetStorage(CreateUpdateProjectDetailsActivity.this, 0);
        templateHelper = new AppStateHelper(CreateUpdateProjectDetailsActivity.this);
        templateHelper.applyTheme();

        setContentView(2131558432);
        AppCompatDelegate.prepare();
        ActionBar actionBar = getActionBarWrapper();
        getWindow();

        ThemeApplier themeApplier = new ThemeApplier(this);
        themeApplier.apply(actionBar, false);

        titleView = findViewById(R.id.header_text);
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

            MobileAds.a(CreateUpdateProjectDetailsActivity.this, new ActivityTagResolver(25));
            a_2.r(new AdRequestBuilder(), adView);
        }


        if(getIntent().hasExtra("project_id")){
            // The id extra is read as a String and parsed, so it must hold a decimal number: "12"
            // gives 12, while a non-numeric value throws NumberFormatException.
            projectId= Integer.parseInt(getIntent().getStringExtra("project_id"));
        }
        if(getIntent().hasExtra("code_project_type")){
            // The int extra, defaulting to 0, is passed through a_2.a before it is stored.
            projectType = a_2.a(getIntent().getIntExtra("code_project_type",0));
        }

        // Defaults to empty so createProject can use isEmpty to pick the built-in starter files
        // when no template path is supplied.
        templatePath = "";
        if(getIntent().hasExtra("template_path")){
            templatePath = getIntent().getStringExtra("template_path");
        }

        // Create Project Form
        nameEdit = findViewById(R.id.title_input);
        descriptionEdit = findViewById(R.id.description_input);
        submitButton = findViewById(R.id.button1);
        summaryText = findViewById(R.id.summary_text);

        // Language Setup
        phpButton = findViewById(R.id.php_button);
        htmlButton = findViewById(R.id.html_button);
        pythonButton = findViewById(R.id.python_button);

        // The three language buttons and the submit button share one listener class, told apart by
        // the codes 0 to 3.
        phpButton.setOnClickListener(new ProjectFormClickListener(this,0));
        htmlButton.setOnClickListener(new ProjectFormClickListener(this,1));
        pythonButton.setOnClickListener(new ProjectFormClickListener(this,2));

        // Called only after the three buttons have been found, because setLanguage tints each of
        // them.
        setLanguage("HTML");

        typeDropdown = findViewById(R.id.auto_complete);
        String[] typeList = getResources().getStringArray(2130903049);

        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, 2131558632, typeList);
        typeDropdown.setAdapter(typeAdapter);
        typeDropdown.setDropDownBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // In edit mode any id other than 0 loads that project and replaces projectType with the
        // stored type, so the summary below names the stored type rather than the one from the
        // intent.
        if(projectId != defaultFlag){
            ProjectDetails projectDetailsInstance = projectRepository.loadProject(projectId);

            projectTitle = (String) projectDetailsInstance.title;
            projectDescription = (String) projectDetailsInstance.description;
            // The language shown in edit mode is always HTML, whatever the stored project holds.
            defaultLanguage = "HTML";
            projectType = projectDetailsInstance.type;

            nameEdit.setText(projectTitle);
            descriptionEdit.setText(projectDescription);
            setLanguage(defaultLanguage);

            titleView.setText("Update Project Details");
            submitButton.setText("Update");
        }else{
            titleView.setText("Add Project Details");
            submitButton.setText("Create");
        }

        submitButton.setOnClickListener(new ProjectFormClickListener(this,3));

        // Computed after edit mode may have replaced projectType; create mode puts "Continue with
        // '" before the label, and edit mode puts "Updating the details in '".
        String label = templateHelper.getProjectTypeName(projectType);
        String summary = projectId == defaultFlag ? StringUtils.concat("Continue with '", label) : StringUtils.concat("Updating the details in '", label);
        summaryText.setText(summary);

        templateHelper.onSetupComplete();
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This method is intentionally left empty as required by the interface.
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // This method is intentionally left empty as required by the interface.
    }

    public final void createProject(int type,String projectTitle,String description){
        // uniqueTitle supplies the name used both for the inserted row and for the project folder.
        String folderName = projectRepository.uniqueTitle(projectTitle);
        // Only types 1 and 2 create anything; any other value returns without adding a row,
        // writing files or navigating.
        switch (type) {
            case 1:
            case 2:
                // The row is inserted first so its returned id can open the project at the end;
                // the stored type is IntOps.decrement(type).
                int id = projectRepository.insertProject(folderName, description, "", IntOps.decrement(type));
                // Create info and files
                if (fileRepository.exists(folderName)) {
                    fileRepository.deleteFolder(folderName);
                }

                // With no template path, three starter files are built from string resources
                // passed through formatCode; otherwise the asset folder
                // project_templates/<templatePath> is copied.
                if(templatePath.isEmpty()){
                    fileRepository.writeFile("index.html", templateHelper.formatCode(templateHelper.context.getString(2131951656)), folderName);
                    fileRepository.writeFile("style.css", templateHelper.formatCode(templateHelper.context.getString(2131951655)), folderName);
                    fileRepository.writeFile("script.js", templateHelper.formatCode(templateHelper.context.getString(2131951657)), folderName);

                }else{
                    String templateFolderPath = "project_templates/" + templatePath;
                    // The copy target is the app's external Documents directory plus folderName;
                    // if mkdirs returns false nothing is copied, but the project is still opened.
                    File destinationDirectory = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), folderName);

                    // Create the destination directory if it doesn't exist
                    if (!destinationDirectory.exists()) {
                        if(destinationDirectory.mkdirs()){
                            FidoResultHelper.copyAssetFolder(getAssets(), templateFolderPath, destinationDirectory);
                        }
                    }else{
                        FidoResultHelper.copyAssetFolder(getAssets(), templateFolderPath, destinationDirectory);
                    }
                }

                // Open the created project
                navigator.openProject(id, true);

                break;
            default:
                return;
        }

    }


    /**
     * Resets all three buttons to the colour resource resolved from the theme attribute, then
     * tints only the chosen one with the highlight colour. A name other than "PHP", "HTML" or
     * "Python" leaves all three reset. The argument must not be null, since a switch on a null
     * String throws NullPointerException.
     */
    public final void setLanguage(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;

        TypedValue selectedValue = new TypedValue();
        getTheme().resolveAttribute(2130969709, selectedValue, true);

        ContextCompat.getColor(this, selectedValue.resourceId);

        phpButton.setBackgroundTintList(ContextCompat.getColorStateList(this, selectedValue.resourceId));
        htmlButton.setBackgroundTintList(ContextCompat.getColorStateList(this, selectedValue.resourceId));
        pythonButton.setBackgroundTintList(ContextCompat.getColorStateList(this, selectedValue.resourceId));

        switch (this.selectedLanguage) {
            case "PHP":
                phpButton.setBackgroundTintList(ContextCompat.getColorStateList(this, 2131099791));
                break;
            case "HTML":
                htmlButton.setBackgroundTintList(ContextCompat.getColorStateList(this, 2131099791));
                break;
            case "Python":
                pythonButton.setBackgroundTintList(ContextCompat.getColorStateList(this, 2131099791));
                break;
        }
    }


    /**
     * The second argument acts as the new name: it is passed to renameFolder along with the first,
     * and it becomes the name sent to updateProject. It also refills the name field and replaces
     * projectTitle, while the description sent to updateProject is the one loaded in onCreate.
     */
    public final void updateProjectDetails(String title,String description){
        fileRepository.renameFolder(title, description);
        projectRepository.updateProject(projectId,description,projectDescription,"", 0, 1);
        nameEdit.setText(description);
        projectTitle = description;

        PreferenceHelper preferenceHelper = new PreferenceHelper(CreateUpdateProjectDetailsActivity.this);

        // The confirmation is shown through PreferenceHelper, and autoDismiss is set on the same
        // instance right after show.
        preferenceHelper.show(2, "Project details has been updated successfully.");
        preferenceHelper.autoDismiss = true;
    }
}
