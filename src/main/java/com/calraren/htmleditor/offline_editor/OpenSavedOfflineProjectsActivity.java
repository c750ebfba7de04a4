/*
 * Lists saved offline projects. onCreate applies the stored theme, reads the subscription flag,
 * asks DBHandler for the projects and hands that list to a ProjectRVAdapter in a vertical
 * RecyclerView. The add button opens CreateNewOfflineProjectActivity, and an empty result shows
 * the no-projects text.
 */
package com.calraren.htmleditor.offline_editor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calraren.htmleditor.R;

import java.util.ArrayList;
import java.util.Objects;

public class OpenSavedOfflineProjectsActivity extends AppCompatActivity {

    private DBHandler dbHandler;

    // variable for our array list, 
    // recycler view, adapter and our text view.
    private ArrayList<ProjectModal> projectModalArrayList;
    /**
     * Receives the same list object the database returned, so removals the adapter makes after a
     * delete change this list too.
     */
    private ProjectRVAdapter projectRVAdapter;
    private RecyclerView projectsRV;

    Button buttonAddProject;
    TextView textViewNoProjects, textViewMaximumProjects;

    String subscribed_or_not;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView inflates the layout; any value other than
        // "1" to "4" falls back to LightTheme.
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

        setContentView(R.layout.offline_editor_activity_open_saved);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM); /*to set custom action bar layout in activity*/
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar);
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gradient)); /*set gradient*/
        getSupportActionBar().setElevation(0);

        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyUserPrefs", MODE_PRIVATE);
        // Read as a string and parsed to an int for readCourses; an absent key gives "100", and a
        // stored value that is not a number makes Integer.parseInt throw.
        subscribed_or_not = sharedPreferences.getString("subscribed_or_not", "100");

        buttonAddProject = findViewById(R.id.button_add_project);
        buttonAddProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(OpenSavedOfflineProjectsActivity.this, CreateNewOfflineProjectActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(in);
            }
        });

        textViewNoProjects = findViewById(R.id.textview_no_projects);

        projectModalArrayList = new ArrayList<>();

        // initializing our variable for database handler class.
        dbHandler = new DBHandler(OpenSavedOfflineProjectsActivity.this);

        // calling a method to get
        // all the projects from database class.
        projectModalArrayList = dbHandler.readCourses(Integer.parseInt(subscribed_or_not));

        // Checked once in onCreate: the message is shown when the database returned no projects.
        if (projectModalArrayList.size() == 0)
            textViewNoProjects.setVisibility(View.VISIBLE);

        // passing array list to adapter class.
        projectRVAdapter = new ProjectRVAdapter(projectModalArrayList, this);

        // initializing our variable for recycler view.
        projectsRV = findViewById(R.id.idRVCourses);

        // setting layout manager to our recycler view.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // A vertical, non-reversed layout lists projects top to bottom in the order readCourses
        // returned them.
        projectsRV.setLayoutManager(manager);

        // setting adapter to our recycler view.
        projectsRV.setAdapter(projectRVAdapter);
    }
}
