/*
 * Shows one stored project, chosen by the "project_id" intent extra, with its name, description
 * and a type label, and hides the upgrade button and banner ad when the subscription preference is
 * "1". Six buttons share ActionClickListener, told apart by the index passed in. The record is
 * loaded in onCreate and again on every onResume, so the fields are reread from the database after
 * returning from another screen. onActivityResult handles request 1 by importing a picked file's
 * text into the project and request 2 by writing the project's content as a new file into a picked
 * folder; stored content keeps line breaks as a marker string, converted back on export.
 */
package com.calraren.htmleditor.home_section.code_projects;

import toast.ToastHelper;

import toolbar.ToolbarHelper;

import listeners.AdInitListener;

import callbacks.ViewCallback;

import base.AppCompatSetup;

import lifecycle.LifecycleHelper;

import documents.DocumentHandle;

import actions.ActionClickListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import base.ThemeDelegate;
import base.ThemedActivity;

import java.io.File;
import java.io.OutputStream;

import database.ProjectDatabaseHelper;

public class ViewCodeProjectActivity extends ThemedActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Blank title: the toolbar shows no text on this screen, and the project name appears in its
     * own text view.
     */
    public final String emptyTitle = "";
    public Button editButton, saveButton, exportButton, deleteButton, copyButton, runButton;
    public ProjectDatabaseHelper projectDatabase;
    public String projectName;
    public String projectDescription;
    public String projectContent;
    public int projectId;
    /**
     * The loaded database record; its name, description and content fields are cast to String and
     * copied into the fields below, and content is read again directly from it at export time.
     */
    public ToolbarHelper projectRecord;
    public String subscriptionStatus;
    public ImageButton subscribeButton;
    public LifecycleHelper lifecycleHelper;

    public TextView titleText;
    public TextView descriptionText;
    public String projectType;
    public TextView typeText;
    public DocumentHandle documentWrapper;
    public ViewCallback syncHelper;
    public Context appContext;

    @Override
    public final void onCreate(Bundle bundle) {
        if (Build.VERSION.SDK_INT < 35) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(bundle);
        syncHelper = new ViewCallback(this);
        projectDatabase = new ProjectDatabaseHelper(this);
        lifecycleHelper = new LifecycleHelper(this);
        lifecycleHelper.register();
        setContentView(R.layout.view_code_project_activity);
        appContext = getApplicationContext();
        AppCompatSetup.init();
        // setting up the tool bar
        ThemeDelegate customToolbar = getThemeDelegate();
        getWindow();
        new ToolbarHelper((Activity) this).setupWith(customToolbar);
        ((TextView) findViewById(R.id.toolbar_title_text_view)).setText(emptyTitle);
        SharedPreferences userPrefs = getApplicationContext().getSharedPreferences("MyUserPrefs", MODE_PRIVATE);
        subscriptionStatus = userPrefs.getString("subscribed_or_not", "0");
        subscribeButton = findViewById(R.id.upgrade_button);
        if (subscriptionStatus.equals("1")) {
            subscribeButton.setVisibility(View.GONE);
        }
        AdView bannerAdView = findViewById(R.id.adView);
        if (subscriptionStatus.equals("1")) {
            bannerAdView.setVisibility(View.GONE);
        } else {
            bannerAdView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new AdInitListener(22));
            com.google.android.gms.internal.clearcut.a_2.o(new ViewCallback(18), bannerAdView);
        }
        Intent intentWrapper = getIntent();
        String projectIdString = intentWrapper.getStringExtra("project_id");
        // The caller must pass "project_id" as a numeric string; a missing or non-numeric extra
        // makes parseInt throw and creation fails.
        projectId = Integer.parseInt(projectIdString);
        projectRecord = projectDatabase.loadProject(projectId);
        projectName = (String) projectRecord.name;
        projectDescription = (String) projectRecord.description;
        // The type label is fixed to "HTML" here and in onResume, whatever the record holds; the
        // export switch relies on this value.
        projectType = "HTML";
        projectContent = (String) projectRecord.content;

        titleText = findViewById(R.id.project_title_text_view);
        descriptionText = findViewById(R.id.project_description_text_view);
        typeText = findViewById(R.id.project_type_text_view);
        titleText.setText(projectName);
        descriptionText.setText(projectDescription);
        typeText.setText(projectType);

        editButton = findViewById(R.id.edit_button);
        saveButton = findViewById(R.id.save_button);
        exportButton = findViewById(R.id.export_button);
        deleteButton = findViewById(R.id.delete_button);
        copyButton = findViewById(R.id.copy_content_button);
        runButton = findViewById(R.id.run_button);
        editButton.setOnClickListener(new ActionClickListener(this, 0));
        saveButton.setOnClickListener(new ActionClickListener(this, 1));
        exportButton.setOnClickListener(new ActionClickListener(this, 2));
        deleteButton.setOnClickListener(new ActionClickListener(this, 3));
        documentWrapper = new DocumentHandle(this, 6);
        copyButton.setOnClickListener(new ActionClickListener(this, 4));
        runButton.setOnClickListener(new ActionClickListener(this, 5));
        lifecycleHelper.refresh();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onActivityResult runs before onResume when this screen comes back, so an import saved
        // there is picked up by this reload.
        projectDatabase = new ProjectDatabaseHelper(appContext);
        projectRecord = projectDatabase.loadProject(projectId);
        projectName = (String) projectRecord.name;
        projectDescription = (String) projectRecord.description;
        projectType = "HTML";
        projectContent = (String) projectRecord.content;
        titleText.setText(projectName);
        descriptionText.setText(projectDescription);
        typeText.setText(projectType);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Import path: only a pick that returns RESULT_OK is handled; a cancelled pick does
        // nothing.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Uri fileUri = intent.getData();
                File fileWrapper = new File(fileUri.getPath());
                String fileName = fileWrapper.getName();
                String fileContent = documentWrapper.readText(fileUri);
                // Line breaks are stored as a marker string: "a\nb" is saved as
                // "a<ALOASK-NEW-LINE-TAG>b", and export reverses the replacement.
                fileContent = fileContent.replace("\n", "<ALOASK-NEW-LINE-TAG>");
                // Only the converted text comes from the file; projectId picks the row and the
                // other arguments are passed as written.
                projectDatabase.updateProject(
                        projectId, 2, "", "", fileContent
                );
                new ToastHelper(this).show(Toast.LENGTH_LONG, "The file has been opened successfully.");
                syncHelper.sync(projectId, false);
            }
        }
        // Export path: handled for any result code; when no intent or Uri arrives, the failure
        // lands in the outer catch below.
        if (requestCode == 2) {
            // Content comes from projectRecord, the last record loaded in onCreate or onResume,
            // not from a fresh database read.
            projectContent = (String) projectRecord.content;
            projectContent = projectContent.replace("<ALOASK-NEW-LINE-TAG>", "\n");
            String defaultFileName = projectName;
            String projectType = this.projectType;
            // With the type fixed to "HTML" the first case runs, so a project named "site" gets
            // the file name "site.html"; any other value keeps the bare project name.
            switch (projectType) {
                case "HTML":
                    defaultFileName = projectName + ".html";
                    break;
                case "PHP":
                    defaultFileName = projectName + ".php";
                    break;
                case "Python":
                    defaultFileName = projectName + ".py";
                    break;
                default:
                    break;
            }
            String content = projectContent;
            try {
                Uri rawTargetUri =  intent.getData();

                Uri treeUri = rawTargetUri;

                // document id of the selected folder
                String rootDocId = DocumentsContract.getTreeDocumentId(rawTargetUri);

                // document Uri of the selected folder
                Uri treeDocUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, rootDocId);
                Uri createdUri = null;

                try {
                    createdUri = DocumentsContract.createDocument(
                            getContentResolver(),
                            treeDocUri,
                            "text/*",
                            defaultFileName
                    );
                } catch (Exception e) {
                    createdUri = null;
                }

                DocumentHandle createdFile;
                if (createdUri != null) {
                    createdFile = new DocumentHandle(this, createdUri);
                } else {
                    createdFile = null;
                }
                // When creation returned no Uri, createdFile is null and this line throws, which
                // sends control to the outer catch without writing anything.
                OutputStream stream = getContentResolver().openOutputStream((Uri) createdFile.uri);
                stream.write(content.getBytes());
                stream.close();
                new ToastHelper(this).show(Toast.LENGTH_LONG, "The file has been saved successfully.");
            } catch (Exception e) {
                new ToastHelper(this).show(Toast.LENGTH_LONG, "Oops! It appears that you have not selected any file.");
            }
        }
    }
}
