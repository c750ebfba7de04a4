/*
 * Edits one offline HTML project identified by the "project_id" string extra. onCreate applies the
 * stored theme, loads the project's code and title through DBHandler, binds the code into the
 * editor and wires four buttons. Save writes the editor text back to the database, Run hands a
 * percent-encoded copy to RunLocalCodeActivity, and the local-images button shows a dialog of
 * names kept in TinyDB. Download works only when the stored subscription flag is "1": it opens a
 * directory picker whose result returns to onActivityResult, which writes the editor text as an
 * HTML file named after the title view.
 */
package com.calraren.htmleditor.offline_editor;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.documentfile.provider.DocumentFile;

import com.calraren.htmleditor.CodeModel;
import com.calraren.htmleditor.R;
import com.calraren.htmleditor.SubscriptionActivity;
import com.calraren.htmleditor.local_images.LocalImagesActivity;
import com.calraren.htmleditor.tinydb.TinyDB;
import com.github.ahmadaghazadeh.editor.widget.CodeEditor;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

public class LocalFileEditorActivity extends AppCompatActivity
{

    Button buttonDownload, buttonSave, buttonRun;
    /**
     * Filled from the editor on each Save or Run click before it is used, so it holds whatever the
     * editor showed at the last such click.
     */
    String htmlCode = "";
    TextView title;
    CodeEditor content;
    /**
     * Subscription flag read from MyUserPrefs in onCreate; only "1" enables downloading, and an
     * absent key gives "100".
     */
    String subscribed_or_not = "0";

    private DBHandler dbHandler;

    ImageButton btnLocalImages;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the directory-picker result started by writeFileExternalStorage is handled; a
        // cancelled pick (resultCode not RESULT_OK) or missing data does nothing.
        if (requestCode == DOWNLOAD_FILE && resultCode == RESULT_OK && data != null)
        {
            String downloadFilename = title.getText().toString(); /*get file name from title textview*/
            String downloadData = content.getText().toString(); /*get editor data*/

            // The picked tree URI becomes a DocumentFile for that directory, and the new file is
            // created inside it with MIME type text/html and the title text as its display name.
            DocumentFile pickedDir = DocumentFile.fromTreeUri(this, data.getData());
            DocumentFile[] files = pickedDir.listFiles();

            DocumentFile newFile = pickedDir.createFile("text/html", downloadFilename); /*create file*/

            try
            {
                OutputStream out = getContentResolver().openOutputStream(newFile.getUri());
                // getBytes() encodes with the platform default charset, and the text is read when
                // the folder is picked, so the file gets the editor's current text rather than the
                // last saved copy.
                out.write(downloadData.getBytes());
                out.close();

                Toast.makeText(this, "File Saved Successfully", Toast.LENGTH_SHORT).show();
            }
            catch (Exception e)
            {
                // Any failure to open or write the stream is only logged, and no success toast is
                // shown in that case.
                e.printStackTrace();
            }
        }
    }

    /**
     * Request code shared by writeFileExternalStorage and onActivityResult; both must use the same
     * value for the result to be recognised.
     */
    public static int DOWNLOAD_FILE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before the content view is inflated, so it is read and set
        // first; the default "0" and any unknown value fall back to LightTheme.
        SharedPreferences sh = getApplicationContext().getSharedPreferences("MyUserPrefs", MODE_PRIVATE);
        String app_theme = sh.getString("app_theme", "0");
        switch (app_theme)
        {
            case "1":
                setTheme(R.style.LightTheme);
                break;
            case "2":
                setTheme(R.style.DarkTheme);
                break;
            case "3":
                setTheme(R.style.OrangeTheme);
                break;
            case "4":
                setTheme(R.style.GreenTheme);
                break;
            default:
                setTheme(R.style.LightTheme);
                break;
        }

        setContentView(R.layout.activity_local_file_editor);
        // Night mode is forced off app-wide, so the system dark setting does not override the
        // chosen theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM); /*to set custom action bar layout in activity*/
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_offline_file_editor);
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gradient)); /*set gradient*/
        getSupportActionBar().setElevation(0);

        // Comes from ProjectRVAdapter as String.valueOf of the row id; Integer.parseInt below
        // throws if the extra is absent or not a number.
        String project_id = getIntent().getStringExtra("project_id");

        dbHandler = new DBHandler(LocalFileEditorActivity.this);
        String projectCode = dbHandler.getProjectCode(Integer.parseInt(project_id));
        // The stored code is wrapped in a CodeModel with language "html" and set as binding
        // variable 1 of the editor layout; the lifecycle owner lets the binding follow this
        // activity's lifecycle.
        CodeModel model = new CodeModel(projectCode, "html");
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.offline_editor_activity_local_file_editor);
        dataBinding.setVariable(1, model);
        dataBinding.setLifecycleOwner(this);

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyUserPrefs", MODE_PRIVATE);
        subscribed_or_not = sharedPreferences.getString("subscribed_or_not", "100");

        // Views are looked up after the binding layout is set, so they come from
        // offline_editor_activity_local_file_editor.
        title = findViewById(R.id.textview_title);
        String file_title = dbHandler.getProjectTitle(Integer.parseInt(project_id));
        title.setText(file_title);

        content = findViewById(R.id.editor);
        buttonDownload = findViewById(R.id.button_download);
        buttonSave = findViewById(R.id.button_save);
        buttonRun = findViewById(R.id.button_run);

        // The download handler is chosen once here; a change to the subscription flag takes effect
        // only when this screen is created again.
        if (subscribed_or_not.equals("1"))
            buttonDownload.setOnClickListener(this::writeFileExternalStorage);
        else
            buttonDownload.setOnClickListener(this::subscribeProDialog);

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                /*to update code in database*/
                htmlCode = content.getText().toString(); /*get HTML code while we are saving file*/

                // A fresh DBHandler replaces the field on every save; the project id captured in
                // onCreate selects the row to update.
                dbHandler = new DBHandler(LocalFileEditorActivity.this);
                dbHandler.updateProject(Integer.parseInt(project_id), "", "", htmlCode, 2);

                Toast.makeText(LocalFileEditorActivity.this, "Project has been saved successfully.", Toast.LENGTH_SHORT).show();
            }
        });

        buttonRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                htmlCode = content.getText().toString(); /*get HTML code while we are running*/

                /*encode every # in the code*/
                htmlCode = htmlCode.replace("#", Uri.encode("#"));

                // The extra carries the encoded text, e.g. the CSS "color:#fff" is sent as
                // "color:%23fff"; only this copy is encoded, and the editor and database keep the
                // raw #.
                Intent in = new Intent(LocalFileEditorActivity.this, RunLocalCodeActivity.class);
                in.putExtra("html_code", htmlCode);
                
                in.putExtra("file_title", file_title);

                // CLEAR_TOP with SINGLE_TOP reuses an existing RunLocalCodeActivity on the back
                // stack instead of stacking another copy.
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(in);
            }
        });

        /*local images in project adding start*/

        btnLocalImages = findViewById(R.id.button_local_images);
        btnLocalImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*local images in app show in dialog box*/
                LayoutInflater inflater = LayoutInflater.from(LocalFileEditorActivity.this);
                // The dialog is rebuilt from TinyDB on each click, so images added in
                // LocalImagesActivity appear the next time it is opened.
                View deleteLayoutView = inflater.inflate(R.layout.prompt_local_images_show, null);

                LinearLayout linearLayoutLocalImages = deleteLayoutView.findViewById(R.id.prompt_layout_local_images);

                TinyDB tinydb = new TinyDB(LocalFileEditorActivity.this);
                ArrayList<String> listLocalImages = tinydb.getListString("all_local_images"); /*get local images*/

                TextView textView = deleteLayoutView.findViewById(R.id.prompt_textview);

                if (listLocalImages.size() > 0)
                {
                    // Each stored name becomes one horizontal row: a fixed picture icon followed
                    // by the path text, e.g. the name "logo" shows as "myimages/logo.png".
                    for (int i=0; i < listLocalImages.size(); i++)
                    {
                        LinearLayout linearLayoutChild = new LinearLayout(LocalFileEditorActivity.this);
                        linearLayoutChild.setOrientation(LinearLayout.HORIZONTAL);

                        /*add image*/
                        float scale = getResources().getDisplayMetrics().density;
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(80, 80);// value is in pixels
                        // The right margin is 5 dp converted to pixels with the display density,
                        // e.g. density 2.0 gives 10 px, while the icon stays a fixed 80 by 80
                        // pixels.
                        params.setMargins(0, 0, (int) (5 * scale), 0);
                        ImageView imageView = new ImageView(LocalFileEditorActivity.this);
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_local_images_picture));
                        imageView.setLayoutParams(params);
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                        linearLayoutChild.addView(imageView);

                        /*add textview*/
                        TextView textViewImage = new TextView(LocalFileEditorActivity.this);
                        String imgUrl = "myimages/"+listLocalImages.get(i)+".png";
                        textViewImage.setText(imgUrl);
                        textViewImage.setTextSize(18);
                        textViewImage.setTextColor(getResources().getColor(R.color.black));

                        linearLayoutChild.addView(textViewImage);

                        linearLayoutLocalImages.addView(linearLayoutChild);
                    }
                }
                else
                {
                    linearLayoutLocalImages.setVisibility(View.GONE); /*Don't show*/
                    textView.setVisibility(View.VISIBLE); /*show No local images available text*/
                    textView.setText("No local images found. Click on the button to add new local images.");
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(LocalFileEditorActivity.this);
                builder.setView(deleteLayoutView);
                builder.setCancelable(true);

                // The dialog is created before the Add New listener so the listener can capture it
                // and close it after starting LocalImagesActivity.
                AlertDialog confirmDeleteDialog = builder.create();

                Button buttonAddNew = deleteLayoutView.findViewById(R.id.prompt_button_add_new);
                buttonAddNew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        /*open local images activity*/
                        Intent open = new Intent(LocalFileEditorActivity.this, LocalImagesActivity.class);
                        open.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(open);
                            
                        confirmDeleteDialog.cancel(); /*cancel dialog box*/
                    }
                });

                confirmDeleteDialog.show();
            }
        });

        /*local images in project adding end*/

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Result for permission request code 100: both the first and second results must be
        // granted, otherwise the user is told and this screen is closed.
        if (requestCode == 100)
        {
            if (!(grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)))
            {
                Toast.makeText(this, "Permission is denied.", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Shown instead of the folder picker when the subscription flag is not "1"; Subscribe PRO
     * opens SubscriptionActivity and No Thanks just cancels.
     */
    public void subscribeProDialog(View view)
    {
        LayoutInflater inflater = LayoutInflater.from(LocalFileEditorActivity.this);
        View subscribeLayoutView = inflater.inflate(R.layout.prompt_subscription, null);

        /*show subscription text*/
        TextView textView = subscribeLayoutView.findViewById(R.id.prompt_textview);
        textView.setText("You are using FREE version. So, you cannot able to download offline projects. Subscribe to the PRO version to download unlimited offline projects.");

        AlertDialog.Builder builder = new AlertDialog.Builder(LocalFileEditorActivity.this);
        builder.setView(subscribeLayoutView);
        builder.setCancelable(true)
                .setPositiveButton("Subscribe PRO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent in = new Intent(LocalFileEditorActivity.this, SubscriptionActivity.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(in);
                    }
                })
                .setNegativeButton("No Thanks", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        final AlertDialog dialog = builder.create();
        dialog.show();

        // getButton returns the buttons only once the dialog has been shown, which is why styling
        // happens after show().
        Button buttonPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button buttonNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        buttonPositive.setTextColor(getResources().getColor(R.color.white));
        buttonPositive.setBackgroundColor(getResources().getColor(R.color.dodgerblue));
        buttonNegative.setTextColor(getResources().getColor(R.color.dodgerblue));
    }

    /**
     * Starts the system folder picker through a chooser; the chosen tree URI returns to
     * onActivityResult under DOWNLOAD_FILE, where the file is actually written.
     */
    public void writeFileExternalStorage(View view)
    {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        startActivityForResult(Intent.createChooser(intent, "Choose directory"), DOWNLOAD_FILE);
    }
}
