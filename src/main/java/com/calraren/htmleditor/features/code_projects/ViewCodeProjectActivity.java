package com.calraren.htmleditor.features.code_projects;

import app.core.AdRequestBuilder;
import app.core.TaggedDelegate;

import prefs.PreferenceHelper;

import theme.ThemeApplier;

import storage.AssetStorage;

import app.filebrowser.FileExplorer;

import app.selrevio.template.ActivityTagResolver;

import app.ui.projects.ProjectActionClickListener;

import app.web.WebViewHelper;

import app.model.ProjectDetails;

import app.tasks.HandlerRunnable;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import app.state.AppStateHelper;

import version.Handler2;

import java.io.File;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.project.ProjectDatabase;

/**
 * Shows one project's details and preview, with actions for edit, export, rename, duplicate,
 * delete, save and share.
 */
public class ViewCodeProjectActivity extends AppCompatActivity {
  public static final int NO_ID = 0;

  public final String screenTitle = "";
  public String projectName;
  public String projectCode;
  public String projectLanguage;
  public String createdDate;
  public String lastModified;

  // Reference to this activity
  public ViewCodeProjectActivity activity;

  // Class-level variables
  public AppStateHelper billingManager;
  public ImageButton backButton;
  public WebViewHelper dialogManager;
  public AdRequestBuilder adRequestBuilder;
  public ProjectDatabase databaseHelper;
  public FileExplorer storageHelper;
  public AssetStorage fileHelper;
  public Handler2 fileReader;

  // Project id
  public int projectId;

  // General Section
  public TextView nameText;
  public TextView languageText;
  public TextView sizeText;
  public TextView modifiedText;
  public int projectSize;

  // Action Buttons
  public CustomButton editButton;
  public CustomButton exportButton;
  public CustomButton renameButton;
  public CustomButton duplicateButton;
  public CustomButton deleteButton;
  public Button saveButton;
  public Button shareButton;

  // Project data
  public ProjectDetails projectData;

  // Initialize the preview
  public CardView previewCard;
  public WebView previewWebView;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Check API version to perform necessary operations
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) 
      EdgeToEdge.a(this);
    super.onCreate(savedInstanceState);

    adRequestBuilder = new AdRequestBuilder(this);
    databaseHelper = new ProjectDatabase(this);

    // Reference objects
    fileHelper = new AssetStorage(this, 0);
    storageHelper = new FileExplorer(this);
    billingManager = new AppStateHelper(this);
    dialogManager = new WebViewHelper();

    billingManager.connect();

    // Set the corresponding layout
    setContentView(R.layout.activity_view_code_project);

    // Keep a reference to this activity
    activity = this;

    // Apply user-preferred theme
    AppCompatDelegate.prepare();
    ActionBar defDel = getWindowDelegate();
    getWindow();
    ThemeApplier themeApplier = new ThemeApplier(this);
    themeApplier.apply(defDel, false);

    // Configure screen title
    TextView titleText = findViewById(2131362692);
    titleText.setText(screenTitle);

    // Configure back button
    backButton = findViewById(2131361851);

    // Hide the button for premium users
    if (billingManager.isPremium()) backButton.setVisibility(View.GONE);

    // Set Banner Ad on top
    AdView adView = findViewById(2131362204);

    // Display or hide based on premium status
    if (billingManager.isPremium()) {
      adView.setVisibility(View.GONE);
    } else {
      // Show the Ad view
      adView.setVisibility(View.VISIBLE);

      // Initialize Mobile Ads SDK
      MobileAds.a(
          this,
          new ActivityTagResolver(29));

      // Load banner Ad
      com.google.android.gms.internal.play_billing.a_2.r(new AdRequestBuilder(), adView);
    }

    // Project id
    projectId = getIntent().getIntExtra("project_id", 0);

    // Configure WebView initially
    previewCard = findViewById(R.id.ACTIVITY_VIEW_CODE_PROJECT_DISPLAY_CODE_PREVIEW_CARD);
    previewWebView = findViewById(R.id.ACTIVITY_VIEW_CODE_PROJECT_DISPLAY_CODE_PREVIEW_WEB_VIEW);

    // Configure other UI components
    nameText = findViewById(R.id.ACTIVITY_VIEW_CODE_PROJECT_DISPLAY_CODE_GENERAL_NAME_TEXT);
    languageText = findViewById(R.id.ACTIVITY_VIEW_CODE_PROJECT_DISPLAY_CODE_LANGUAGE_TEXT);
    sizeText = findViewById(R.id.ACTIVITY_VIEW_CODE_PROJECT_DISPLAY_CODE_GENERAL_SIZE_TEXT);
    modifiedText = findViewById(R.id.ACTIVITY_VIEW_CODE_PROJECT_DISPLAY_CODE_GENERAL_MODIFIED_TEXT);

    // Configure Action Buttons
    editButton = findViewById(R.id.ACTIVITY_VIEW_CODE_PROJECT_DISPLAY_CODE_ACTION_BUTTON_EDIT);
    exportButton = findViewById(R.id.ACTIVITY_VIEW_CODE_PROJECT_DISPLAY_CODE_ACTION_BUTTON_EXPORT);
    renameButton = findViewById(R.id.ACTIVITY_VIEW_CODE_PROJECT_DISPLAY_CODE_ACTION_BUTTON_RENAME);
    duplicateButton = findViewById(R.id.ACTIVITY_VIEW_CODE_PROJECT_DISPLAY_CODE_ACTION_BUTTON_DUPLICATE);
    deleteButton = findViewById(R.id.ACTIVITY_VIEW_CODE_PROJECT_DISPLAY_CODE_ACTION_BUTTON_DELETE);
    saveButton = findViewById(R.id.ACTIVITY_VIEW_CODE_PROJECT_DISPLAY_CODE_SAVE_BUTTON);
    shareButton = findViewById(R.id.ACTIVITY_VIEW_CODE_PROJECT_DISPLAY_CODE_SHARE_BUTTON);

    // Load project
    loadProject();

    // Configure Edit button
    editButton.setOnClickListener(new ProjectActionClickListener(this, 0));

    // Configure Export button
    exportButton.setOnClickListener(new ProjectActionClickListener(this, 1));

    // Hide the Export button when the project value is not 1
    if (projectData.type != 1) 
      exportButton.setVisibility(View.GONE);

    // Configure Rename button
    renameButton.setOnClickListener(new ProjectActionClickListener(this, 2));

    // Configure Duplicate button
    duplicateButton.setOnClickListener(new ProjectActionClickListener(this, 3));

    // Configure Delete button
    deleteButton.setOnClickListener(new ProjectActionClickListener(this, 4));

    // Prepare file reader
    fileReader = new Handler2(this, 19);

    // Configure Save button
    saveButton.setOnClickListener(new ProjectActionClickListener(this, 5));

    // Configure Share button
    shareButton.setOnClickListener(new ProjectActionClickListener(this, 6));

    billingManager.queryPurchases();
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Check request code for import file
    if (requestCode == 1 && resultCode == RESULT_OK) {
      // Get file path
      Uri selectedFileUri = data.getData();
      // The file name built from the Uri path is not used below; the contents are read through the
      // Uri itself.
      File selectedFile = new File(selectedFileUri.getPath());

      // Read contents of the imported file
      String fileName = selectedFile.getName();
      String fileContents =
          fileReader
              .readUriText(selectedFileUri)
              .replace("\n", "<ALOASK-NEW-LINE-TAG>");

      // Store the contents in the database
      databaseHelper.updateProject(projectId, "", "", fileContents, 0, 2);
      // The editor reads the project's files, so the imported file becomes its index.html.
      fileHelper.writeFile("index.html", fileContents.replace("<ALOASK-NEW-LINE-TAG>", "\n"), projectName);

      // Display success message
      PreferenceHelper messageHelper = new PreferenceHelper(this);
      messageHelper.showMessage(1, "The file has been opened successfully.");

      adRequestBuilder.record(projectId, false);
    }

    // Check request code for export file stream
    if (requestCode == 2) {
      // The editor saves the project's files, so the export writes its index.html.
      projectCode = fileHelper.readFile("index.html", projectName);
      projectCode =
          projectCode.replace("<ALOASK-NEW-LINE-TAG>", "\n");

      // Set the filename according to the project language
      String fileName;

      String language = projectLanguage;

      // projectLanguage is always "HTML" after loadProject, so the other branches are reached only
      // if it is changed elsewhere.
      switch (language) {
        case "HTML":
          fileName = projectName + ".html";
          break;

        case "PHP":
          fileName = projectName + ".php";
          break;

        case "Python":
          // Example: a Python project named "app" is saved as "app.py"; an unknown language gets
          // no extension.
          fileName = projectName + ".py";
          break;

        default:
          // Assign file name without extension
          fileName = projectName;
          break;
      }

      // File content
      String fileContent = projectCode;

      try {
        // Get Document Tree Uri from result data
        Uri treeUri = data.getData();

        // Get the document Uri of the selected tree
        String docId = DocumentsContract.getTreeDocumentId(treeUri);
        Uri parentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, docId);

        // Create the file in the selected directory
        Uri docUri = null;
        try {
          docUri =
              DocumentsContract.createDocument(
                  getContentResolver(), parentUri, "text/*", fileName);
        } catch (Exception e) {
          // A missing document fails below and shows the error message
        }

        TaggedDelegate tId = null;

        if (docUri != null) {
          tId = new TaggedDelegate(this, docUri);
        }

        // Open OutputStream using ContentResolver
        OutputStream os = getContentResolver().openOutputStream((Uri) tId.target);

        // Write Data
        os.write(fileContent.getBytes());

        // Close OutputStream
        os.close();

        // Display success message
        PreferenceHelper messageHelper = new PreferenceHelper(this);
        messageHelper.showMessage(1, "The file has been saved successfully.");
      } catch (Exception e) {
        PreferenceHelper messageHelper = new PreferenceHelper(this);
        messageHelper.showMessage(1, "Oops! It appears that you have not selected any file.");
      }
    }
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Load project
    loadProject();
  }

  // Method to load information for individual project
  public final void loadProject() {
    // Prepare the database instance
    databaseHelper = new ProjectDatabase(activity);

    // Read data
    projectData = databaseHelper.loadProject(projectId);

    // Assign values
    projectName = (String) projectData.title;
    createdDate = (String) projectData.description;
    // The language is fixed to "HTML" rather than taken from the record.
    projectLanguage = "HTML";
    projectCode = (String) projectData.code;
    projectSize = projectData.type;
    lastModified = (String) projectData.lastModified;

    // The preview stays hidden unless the background task for an existing index.html shows it
    // again.
    previewCard.setVisibility(View.GONE);

    // Check if the project has an index.html file
    if (fileHelper.hasFile(projectName + "/index.html")) {
      // Run asynchronously
      Executor executor = Executors.newSingleThreadExecutor();
      Handler handler = new Handler(Looper.getMainLooper());
      executor.execute(new HandlerRunnable(this, handler, 3));
    }

    // Assign values
    nameText.setText(projectName);
    // The language field shows the creation date, not the language.
    languageText.setText(createdDate);
    sizeText.setText(billingManager.formatSize(projectSize));
    modifiedText.setText(lastModified);
  }
}
