/*
 * Restores a backup identity: the user types an id and password, which are posted to restore.php
 * through PutData on the main looper. When the server replies with any non-empty text, that reply
 * is shown, and the typed id and password overwrite cookie_id and backup_password in MyUserPrefs.
 * The backup screen reads those two keys, so after a restore it shows and sends the restored id.
 * onCreate applies the stored theme and custom action bar in the same way as the other screens.
 */
package com.calraren.htmleditor.backup_and_restore;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.calraren.htmleditor.R;
import com.vishnusivadas.advanced_httpurlconnection.PutData;

import java.util.Objects;

public class RestoreActivity extends AppCompatActivity{
    //XML Components
    EditText editTextUserId,editTextPassword;
    Button buttonRestoreProjects;

    /**
     * The theme code from app_theme is applied before setContentView; a missing or unknown code
     * gives LightTheme.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getApplicationContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
        String app_theme = sharedPreferences.getString("app_theme","0");
        switch (app_theme) {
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
        setContentView(R.layout.backup_restore_activity_restore);
        // Forces the non-night resources app-wide, so the chosen style is not overridden by system
        // dark mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        //Defines Custom Actionbar
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar);
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gradient));
        getSupportActionBar().setElevation(0);
        //Initiating XML Components
        editTextUserId=findViewById(R.id.edittext_user_id);
        editTextPassword=findViewById(R.id.edittext_password);
        buttonRestoreProjects=findViewById(R.id.button_restore_projects);
        //Sets on click listener for restore projects button
        buttonRestoreProjects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are taken as typed, with no trimming or emptiness check here; the
                // reply decides whether the restore is treated as successful.
                final String user_id = editTextUserId.getText().toString();
                final String password = editTextPassword.getText().toString();
                // The request is queued on the main thread and runs after this click handler
                // returns.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        //Starting Write and Read data with URL
                        //Creating array for parameters
                        String[] field = new String[2];
                        field[0] = "user_id";
                        field[1] = "password";
                        //Creating array for data
                        String[] data = new String[2];
                        data[0] = user_id;
                        data[1] = password;
                        // Same request shape as a backup: field and data are paired by index and
                        // posted to the website_address resource plus the restore path.
                        PutData putData = new PutData(getResources().getString(R.string.website_address)+"backup_and_restore/restore.php", "POST", field, data);
                        if (putData.startPut()) {
                            if (putData.onComplete()) {
                                String result = putData.getResult();
                                //if php file returns successful response
                                if (!result.equals("")) {
                                    Toast.makeText(RestoreActivity.this,result,Toast.LENGTH_SHORT).show();
                                    //saves user id and password
                                    SharedPreferences.Editor sharedPreferencesEditor = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE).edit();
                                    // Replaces this install's id with the typed one, so later
                                    // backups and the backup screen use the restored identity.
                                    sharedPreferencesEditor.putString("cookie_id", user_id);
                                    sharedPreferencesEditor.putString("backup_password", password);
                                    // commit writes both keys synchronously, so they are stored
                                    // before the next screen reads them.
                                    sharedPreferencesEditor.commit();
                                } else
                                    Toast.makeText(RestoreActivity.this,"Failed to restore online projects.",Toast.LENGTH_SHORT).show();
                            }
                        }
                        //End Write and Read data with URL
                    }
                });
            }
        });
    }
}
