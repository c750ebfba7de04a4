/*
 * Shows the user's backup id and lets them create or update a backup password on the server. Both
 * values come from MyUserPrefs: cookie_id defaults to "1" and is shown in blocks of four, and
 * backup_password defaults to "0", meaning none saved, otherwise it prefills the field. The copy
 * buttons put the raw id or the typed password on the clipboard. The create button posts user_id
 * and password to backup.php through PutData, and the password is saved locally only when the
 * server's reply is non-empty.
 */
package com.calraren.htmleditor.backup_and_restore;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.calraren.htmleditor.R;
import com.vishnusivadas.advanced_httpurlconnection.PutData;

import java.util.Objects;

public class BackupActivity extends AppCompatActivity{
    //XML Components
    TextView textViewUserId;
    Button buttonCopyUserId,buttonCopyPassword,buttonCreateAccount;
    EditText editTextPassword;

    /**
     * The app_theme code is applied before setContentView; an absent key reads as "0" and, like
     * any unknown code, falls back to LightTheme.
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
        setContentView(R.layout.backup_restore_activity_backup);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        //Defines Custom Actionbar
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar);
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gradient));
        getSupportActionBar().setElevation(0);
        //Initializing variables
        final SharedPreferences sp = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
        // Falls back to "1" when no id was ever stored; the same value is both displayed and sent
        // as user_id.
        final String cookie_id = sp.getString("cookie_id","1");
        // "0" marks that no password has been saved yet; it is tested just before the create
        // button's listener is set.
        final String backup_password = sp.getString("backup_password","0");
        //Initiating XML Components
        textViewUserId = findViewById(R.id.textview_user_id);
        StringBuilder user_id_formatted= new StringBuilder();
        for(int i = 0; i < cookie_id.length(); i++) {
            // A space goes before indices 4, 8 and 12 only, so "ABCDEFGHIJKLMNOP" shows as "ABCD
            // EFGH IJKL MNOP"; from index 16 on (i<15 fails) no further spaces are added, so a
            // 20-character id ends in an 8-character block.
            if(i%4 == 0 && i<15 && i!=0)
                user_id_formatted.append(" ").append(cookie_id.charAt(i));
            else
                user_id_formatted.append(cookie_id.charAt(i));
        }
        // The spaced text is for display only; the copy button and the request both use the raw
        // cookie_id.
        textViewUserId.setText(user_id_formatted);
        editTextPassword=findViewById(R.id.edittext_password);
        buttonCopyUserId=findViewById(R.id.button_copy_user_id);
        //sets on click listener for copy user id button
        buttonCopyUserId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("textToCopy", cookie_id);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(BackupActivity.this, "User ID Copied", Toast.LENGTH_SHORT).show();
            }
        });
        buttonCopyPassword=findViewById(R.id.button_copy_password);
        //sets on click listener for copy password button
        buttonCopyPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever is in the field now, which may be text not yet sent to the
                // server.
                ClipData clip = ClipData.newPlainText("textToCopy", editTextPassword.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(BackupActivity.this, "Password Copied", Toast.LENGTH_SHORT).show();
            }
        });
        buttonCreateAccount=findViewById(R.id.button_create_account);
        // With a saved password, the field is prefilled and the button relabelled; the same
        // handler then serves both create and update.
        if(!backup_password.equals("0"))
        {
            editTextPassword.setText(backup_password);
            buttonCreateAccount.setText("Update Password");
        }
        //sets on click listener for create account button
        buttonCreateAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String user_id = cookie_id;
                // A whitespace-only password is rejected before any request, but the untrimmed
                // text is what gets sent and saved.
                final String password = editTextPassword.getText().toString();
                //checks if password is empty
                if(password.trim().isEmpty())
                {
                    Toast.makeText(BackupActivity.this,"Please Enter your Password to continue.",Toast.LENGTH_SHORT).show();
                }
                else {
                    // The runnable is posted to the main looper, so the request and the toasts
                    // after it run on the main thread once the current click handling returns.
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
                            // The endpoint is the website_address string resource plus the path;
                            // field and data are paired by index, so user_id carries cookie_id and
                            // password carries the typed text.
                            PutData putData = new PutData(getResources().getString(R.string.website_address)+"backup_and_restore/backup.php", "POST", field, data);
                            // If startPut or onComplete returns false, nothing is shown and
                            // nothing is saved.
                            if (putData.startPut()) {
                                if (putData.onComplete()) {
                                    String result = putData.getResult();
                                    //if php file returns successful response
                                    if (!result.equals("")) {
                                        Toast.makeText(BackupActivity.this,result,Toast.LENGTH_SHORT).show();
                                        //saves password
                                        SharedPreferences.Editor sharedPreferencesEditor = sp.edit();
                                        // Saved only after a non-empty reply, so the next visit
                                        // prefills this password and shows "Update Password".
                                        sharedPreferencesEditor.putString("backup_password", password);
                                        sharedPreferencesEditor.commit();
                                    } else {
                                        Toast.makeText(BackupActivity.this,"Failed to update password.",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                            //End Write and Read data with URL
                        }
                    });
                }
            }
        });
    }
}
