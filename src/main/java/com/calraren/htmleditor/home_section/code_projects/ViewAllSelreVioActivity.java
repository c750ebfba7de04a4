/*
 * Lists the user's code projects with a searchable, theme-styled SearchView, a project count label
 * and an empty-state message. The upgrade button and banner ad appear only when the stored
 * subscription flag is not "1". onCreate binds and styles the views, then hands loading to a
 * single-thread executor through a load task; onResume queues that task again. updateEmptyState
 * turns the item count of projectAdapter into the count label and, when the count is zero, checks
 * the database table to choose between two empty-state messages.
 */
package com.calraren.htmleditor.home_section.code_projects;

import toolbar.ToolbarHelper;

import listeners.AdInitListener;
import listeners.PostClickListener;

import callbacks.ViewCallback;

import fonts.FontLoader;

import lifecycle.LifecycleHelper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.RecyclerView;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomButton;
import com.calraren.htmleditor.custom_views.CustomErrorView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import base.AppCompatSetup;
import base.ThemeDelegate;
import base.ThemedActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import database.ProjectDatabaseHelper;

import search.QueryListener;

import tasks.ProjectLoadTask;

import drawables.DrawableLoader;

import adapters.ContentAdapter;

public class ViewAllSelreVioActivity extends ThemedActivity {
    public static final int DEFAULT_FLAG = 0;
    public final String title = "Projects";
    public LifecycleHelper contentLoader;
    public CustomErrorView errorView;
    public TextView projectCountText;
    /**
     * Holds the "subscribed_or_not" preference; only the exact string "1" counts as subscribed,
     * and a missing key reads as "0", so ads show by default.
     */
    public String subscriptionStatus;
    public RecyclerView projectList;
    public SearchView searchView;
    /**
     * Single worker thread, so load tasks queued from onCreate and onResume run one after another
     * in submit order, never at the same time.
     */
    public ExecutorService backgroundExecutor;
    public CustomButton createProjectButton;
    public ViewCallback fileHelper;
    public ImageButton upgradeButton;
    public ContentAdapter projectAdapter;
    public ArrayList projects;

    public ProjectDatabaseHelper databaseHelper;

    @Override
    public final void onCreate(Bundle bundle) {
        if (Build.VERSION.SDK_INT < 35) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(bundle);
        fileHelper = new ViewCallback(this);
        databaseHelper = new ProjectDatabaseHelper(this);
        contentLoader = new LifecycleHelper(this);
        contentLoader.register();
        setContentView(R.layout.view_all_code_project_activity);
        AppCompatSetup.init();
        // setting up the tool bar
        ThemeDelegate customToolbar = getThemeDelegate();
        getWindow();
        new ToolbarHelper((Activity) this).setupWith(customToolbar);
        ((TextView) findViewById(R.id.toolbar_title_text_view)).setText(title);
        SharedPreferences userPrefs = getApplicationContext().getSharedPreferences("MyUserPrefs", MODE_PRIVATE);
        subscriptionStatus = userPrefs.getString("subscribed_or_not", "0");
        upgradeButton = findViewById(R.id.upgrade_button);
        if (subscriptionStatus.equals("1")) {
            upgradeButton.setVisibility(View.GONE);
        }
        AdView bannerAdView = findViewById(R.id.adView);
        // The same flag drives both the upgrade button and the banner: with "1" both are gone, and
        // the ad calls below run only on the unsubscribed path.
        if (subscriptionStatus.equals("1")) {
            bannerAdView.setVisibility(View.GONE);
        } else {
            bannerAdView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new AdInitListener(21));
            com.google.android.gms.internal.clearcut.a_2.o(new ViewCallback(18), bannerAdView);
        }
        // project list view
        projectCountText = findViewById(R.id.project_count_text_view);
        projectList = findViewById(R.id.project_recycler_view);
        createProjectButton = findViewById(R.id.add_project_button);
        errorView = findViewById(R.id.error_view);
        backgroundExecutor = Executors.newSingleThreadExecutor();
        createProjectButton.setOnClickListener(new PostClickListener(this, 19));
        projects = new ArrayList();
        searchView = findViewById(R.id.search_view);
        // Resolves five theme attributes with reference following on; the three colors are later
        // read from .data as color ints, and the font from .resourceId.
        TypedValue primaryColor = new TypedValue();
        TypedValue onSurfaceColor = new TypedValue();
        TypedValue surfaceColor = new TypedValue();
        TypedValue secondaryColor = new TypedValue();
        TypedValue fontFamily = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimary, primaryColor, true);
        getTheme().resolveAttribute(R.attr.colorOnSurface, onSurfaceColor, true);
        getTheme().resolveAttribute(R.attr.colorSurface, surfaceColor, true);
        getTheme().resolveAttribute(R.attr.colorSecondary, secondaryColor, true);
        getTheme().resolveAttribute(R.attr.selectablePreferenceItemFontFamily, fontFamily, true);
        searchView.setSubmitButtonEnabled(true);
        // Reaches the query text field by fixed child positions inside SearchView's own layout:
        // its first child, then that child's index 2, then index 1, then index 0; each cast holds
        // only for that layout.
        LinearLayout linearLayout = (LinearLayout) searchView.getChildAt(0);
        LinearLayout linearLayout2 = (LinearLayout) linearLayout.getChildAt(2);
        LinearLayout linearLayout3 = (LinearLayout) linearLayout2.getChildAt(1);
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) linearLayout3.getChildAt(0);
        autoCompleteTextView.setTextSize(15f);
        // setTextCursorDrawable exists from API 29, hence the check; older devices keep the
        // default cursor.
        if (Build.VERSION.SDK_INT > 28) {
            autoCompleteTextView.setTextCursorDrawable(DrawableLoader.getDrawable(this, R.drawable.search_view_cursor));
        }
        autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        autoCompleteTextView.setTypeface(FontLoader.loadFont(this, fontFamily.resourceId));
        autoCompleteTextView.setBackgroundColor(surfaceColor.data);
        autoCompleteTextView.setTextColor(onSurfaceColor.data);
        autoCompleteTextView.setHintTextColor(onSurfaceColor.data);
        // Framework ids are looked up by name at runtime; if a name is not found the view lookup
        // can come back null, and the null checks below skip styling that icon.
        int closeIconId = searchView.getContext().getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView closeIcon = searchView.findViewById(closeIconId);
        if (closeIcon != null) {
            closeIcon.setColorFilter(secondaryColor.data);
            closeIcon.setOnClickListener(new PostClickListener(searchView, 8));
        }
        int searchIconId = searchView.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null);
        ImageView searchIcon = searchView.findViewById(searchIconId);
        if (searchIcon != null) {
            searchIcon.setColorFilter(secondaryColor.data);
        }
        int goIconId = searchView.getContext().getResources().getIdentifier("android:id/search_go_btn", null, null);
        ImageView goIcon = searchView.findViewById(goIconId);
        if (goIcon != null) {
            goIcon.setColorFilter(secondaryColor.data);
        }
        searchView.setOnQueryTextListener(new QueryListener(this, 2));
        // The first load is queued here, and onResume, which always follows onCreate, queues
        // another, so a fresh launch runs the load task twice in sequence.
        backgroundExecutor.execute(new ProjectLoadTask(this, 21));
        contentLoader.refresh();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on each resume, including the one right after onCreate; the task goes through the
        // same single-thread executor, so it never overlaps an earlier one.
        backgroundExecutor.execute(new ProjectLoadTask(this, 21));
    }

    /**
     * Sets the count label to the adapter's item count, or 0 before an adapter exists, and shows
     * the error view only when an adapter exists and holds no items. It updates views, so it
     * belongs on the UI thread.
     */
    public final void updateEmptyState() {

        projectCountText.setText(String.valueOf(projectAdapter != null ? projectAdapter.items.size() : 0));

        // An empty adapter can mean no projects at all or a search that matched none; counting
        // rows in "user_projects" tells them apart. Example: 3 stored rows and a query matching
        // none gives count 3 and the no-matching message; an empty table gives count 0 and the
        // no-projects message.
        if (projectAdapter != null && projectAdapter.items.size() == 0) {
            errorView.setVisibility(View.VISIBLE);
            SQLiteDatabase db = databaseHelper.getReadableDatabase();
            long count = DatabaseUtils.queryNumEntries(db, "user_projects");
            db.close();
            if (count == 0) {
                errorView.setText(getString(R.string.no_projects_to_display));
            } else {
                errorView.setText(getString(R.string.no_matching_projects_found));
            }
        } else {
            // Reached both when items exist and when projectAdapter is still null, so the error
            // view stays hidden until an adapter is set.
            errorView.setVisibility(View.GONE);
        }
    }
}
