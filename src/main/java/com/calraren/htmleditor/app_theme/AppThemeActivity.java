/*
 * Lets the user pick one of four colour themes by tapping cards, storing the choice as the string
 * code "1" to "4" under app_theme in MyUserPrefs. onCreate reads that same key and applies the
 * matching style before inflating the layout, then sets up the custom action bar and registers the
 * activity as click listener for every card. onClick only writes the new code, so the chosen theme
 * appears once an activity is created again, as the toast tells the user.
 */
package com.calraren.htmleditor.app_theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.calraren.htmleditor.R;

import java.util.Objects;

public class AppThemeActivity extends AppCompatActivity implements View.OnClickListener{
    //XML Components
    CardView cardViewThemeOne,cardViewThemeTwo,cardViewThemeThree,cardViewThemeFour;
    //Variables
    SharedPreferences sharedPreferences;
    /**
     * Editor on MyUserPrefs, assigned in onCreate before any card listener is registered, so it is
     * always set when onClick runs.
     */
    SharedPreferences.Editor sharedPreferencesEditor;

    @Override
    public void onClick(View view) {
        String theme;
        // Each card's view id maps to its theme code, and the codes match the cases onCreate
        // switches on.
        switch (view.getId())
        {
            case R.id.card_view_theme_one:
                theme="1";
                break;
            case R.id.card_view_theme_two:
                theme="2";
                break;
            case R.id.card_view_theme_three:
                theme="3";
                break;
            case R.id.card_view_theme_four:
                theme="4";
                break;
            // An id that is not one of the four cards falls back to "1", the light theme.
            default:
                theme="1";
        }
        sharedPreferencesEditor.putString("app_theme",theme);
        // commit writes to disk synchronously before the toast, so the choice survives even if the
        // app is closed right after.
        sharedPreferencesEditor.commit();
        Toast.makeText(this,"Theme set up successfully. To make changes to the function, restart the application.",Toast.LENGTH_SHORT).show();
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getApplicationContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
        // An absent key reads as "0", which matches no case, so a first launch lands in the
        // default branch and gets LightTheme.
        String app_theme = sharedPreferences.getString("app_theme","0");
        // setTheme has to run before setContentView so the layout is inflated with the chosen
        // style.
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
        setContentView(R.layout.app_theme_activity_main);
        //Defines Dark mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        //Defines Custom Actionbar
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar);
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gradient));
        getSupportActionBar().setElevation(0);
        //Initiating variables
        sharedPreferencesEditor = getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE).edit();
        //Initiating XML Components
        cardViewThemeOne=findViewById(R.id.card_view_theme_one);
        cardViewThemeTwo=findViewById(R.id.card_view_theme_two);
        cardViewThemeThree=findViewById(R.id.card_view_theme_three);
        cardViewThemeFour=findViewById(R.id.card_view_theme_four);
        //Managing onClick Listeners
        cardViewThemeOne.setOnClickListener(this);
        cardViewThemeTwo.setOnClickListener(this);
        cardViewThemeThree.setOnClickListener(this);
        cardViewThemeFour.setOnClickListener(this);
    }
}
