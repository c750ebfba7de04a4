/*
 * Shows the user's stored projects in a searchable list, with a project count, a limit label and,
 * for non-premium users only, a banner ad. onCreate builds the helpers, applies the theme, finds
 * and styles the views, including the SearchView's inner text field and icons, then hands an
 * ActivityRunnable to a single-thread executor and queries purchases. onResume submits the same
 * runnable again and reapplies any saved searchQuery through SearchFilter. updateEmptyState reads
 * projectsAdapter and the "user_projects" table to choose between the empty-list messages and
 * hiding the error view.
 */
package com.calraren.htmleditor.features.code_projects;

import app.core.AdRequestBuilder;

import app.selrevio.template.ClickListener;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import app.projects.ProjectAdapter;

import theme.ThemeApplier;

import android.content.res.Resources;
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

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import app.state.AppStateHelper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.project.ProjectDatabase;

import app.search.SearchFilter;

import app.ui.projects.ActivityRunnable;
import app.ui.projects.ProjectFilterListener;

import app.selrevio.template.ActivityTagResolver;

public class ViewAllSelreVioActivity extends AppCompatActivity {
  public static final int DEFAULT_INDEX = 0;
  public final String screenTitle = "Projects";
  public AppStateHelper billingManager;
  /**
   * Raw list created in onCreate before the first ActivityRunnable is submitted, so it is non-null
   * by the time that task can run.
   */
  public ArrayList projects;
  /**
   * Stays null until assigned outside this class; updateEmptyState then shows a count of 0 and
   * hides the error view.
   */
  public ProjectAdapter projectsAdapter;
  public ImageButton upgradeButton;
  public ProjectDatabase database;
  public TextView projectCountText;
  public TextView limitText;
  public RecyclerView projectsList;
  public CustomButton newProjectButton;
  public CustomErrorView errorView;
  /**
   * Starts empty, so onResume leaves the filter alone until the field holds some text.
   */
  public String searchQuery = "";
  public AdRequestBuilder settingsManager;
  public SearchView searchView;
  /**
   * Single thread, so tasks from onCreate and from each onResume run one at a time, in the order
   * they were submitted.
   */
  public ExecutorService backgroundExecutor;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      // Runs only below API 35 and before super.onCreate.
      EdgeToEdge.a(this);
    }
    super.onCreate(savedInstanceState);

    settingsManager = new AdRequestBuilder(this);
    database = new ProjectDatabase(this);
    billingManager = new AppStateHelper(this);
    // Connected before the isPremium checks below and before queryPurchases at the end of
    // onCreate.
    billingManager.connect();
    setContentView(R.layout.activity_view_all_code_projects);

    // Apply theming
    AppCompatDelegate.prepare();
    ActionBar defDel = getWindowDelegate();
    getWindow();
    ThemeApplier themeApplier = new ThemeApplier(this);
    // Applied after setContentView, so the theme works on the inflated layout.
    themeApplier.apply(defDel, false);

    // Configure Screen Title
    TextView titleText = findViewById(2131362692);
    titleText.setText(screenTitle);

    // Configure Upgrade button
    upgradeButton = findViewById(2131361851);
    if (billingManager.isPremium()) {
      upgradeButton.setVisibility(View.GONE);
    }

    // Configure Ad View
    AdView adView = findViewById(2131362204);
    // isPremium is checked again here, so the upgrade button, the ad and the limit text each read
    // the status on their own.
    if (billingManager.isPremium()) {
      adView.setVisibility(View.GONE);
    } else {
      adView.setVisibility(View.VISIBLE);

      MobileAds.a(
          this,
          new ActivityTagResolver(28));

      // The ad request is made only on the non-premium path.
      com.google.android.gms.internal.play_billing.a_2.r(new AdRequestBuilder(), adView);
    }

    // Configure other UI elements
    projectCountText = findViewById(R.id.ACTIVITY_VIEW_ALL_CODE_PROJECTS_PROJECT_COUNT_TEXT);
    limitText = findViewById(R.id.ACTIVITY_VIEW_ALL_CODE_PROJECTS_LIMIT_TEXT);
    projectsList = findViewById(R.id.ACTIVITY_VIEW_ALL_CODE_PROJECTS_PROJECTS_LIST_RECYCLER_VIEW);
    newProjectButton = findViewById(R.id.ACTIVITY_VIEW_ALL_CODE_PROJECTS_NEW_PROJECT_BUTTON);
    errorView = findViewById(R.id.ACTIVITY_VIEW_ALL_CODE_PROJECTS_ERROR_VIEW);

    // Initialize background executor
    backgroundExecutor = Executors.newSingleThreadExecutor();

    // Add click listeners
    newProjectButton.setOnClickListener(new ClickListener(this, 24));

    // Initialize ArrayList of project objects
    projects = new ArrayList();

    // Configure search view
    searchView = findViewById(R.id.ACTIVITY_VIEW_ALL_CODE_PROJECTS_SEARCH_VIEW);

    // Retrieve theme values
    TypedValue colorTypedValue = new TypedValue();
    TypedValue primaryTextColorTypedValue = new TypedValue();
    TypedValue backgroundColorTypedValue = new TypedValue();
    TypedValue iconColorTypedValue = new TypedValue();
    TypedValue fontTypedValue = new TypedValue();

    Resources.Theme theme = getTheme();

    // resolveRefs is true, so data holds final colour values and resourceId holds the font
    // reference used below.
    theme.resolveAttribute(2130969666, colorTypedValue, true);
    theme.resolveAttribute(2130969709, primaryTextColorTypedValue, true);
    theme.resolveAttribute(2130968755, backgroundColorTypedValue, true);
    theme.resolveAttribute(2130969268, iconColorTypedValue, true);
    theme.resolveAttribute(2130969230, fontTypedValue, true);

    // Make the submit (enter) button always enabled
    searchView.setSubmitButtonEnabled(true);

    // Customize the AutoCompleteTextView by changing the text size
    LinearLayout searchBarLayout = (LinearLayout) searchView.getChildAt(0);
    LinearLayout searchBarInnerLayout = (LinearLayout) searchBarLayout.getChildAt(2);
    LinearLayout searchBar = (LinearLayout) searchBarInnerLayout.getChildAt(1);
    AutoCompleteTextView searchText = (AutoCompleteTextView) searchBar.getChildAt(0);
    // The single-argument setTextSize takes scaled pixels, so this is 15sp.
    searchText.setTextSize(15);

    // Custom cursor drawable (only available in API 29+)
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
      searchText.setTextCursorDrawable(ContextCompat.getDrawable(this, R.drawable.custom_cursor_drawable));
    }

    // Capitalize the first letter of each sentence
    searchText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

    // Assign fonts
    searchText.setTypeface(ResourcesCompat.getFont(this, fontTypedValue.resourceId));

    // Assign colors
    searchText.setBackgroundColor(backgroundColorTypedValue.data);
    searchText.setTextColor(primaryTextColorTypedValue.data);
    searchText.setHintTextColor(primaryTextColorTypedValue.data);

    // Find the close (X) button, tint it and assign its click listener
    int cancelBtnID = searchView.getContext().getResources().getIdentifier("android:id/search_close_btn", null, null);
    ImageView closeBtn = searchView.findViewById(cancelBtnID);

    if (closeBtn != null) {
      closeBtn.setColorFilter(iconColorTypedValue.data);

      // Handle clicks on the close button
      ClickListener cancelBtnClickListener = new ClickListener(searchView, 18);

      closeBtn.setOnClickListener(cancelBtnClickListener);
    }

    // Styling magnifier icon for SearchView
    int SearchMagIconResId = searchView.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null);
    ImageView SearchMagIcon = searchView.findViewById(SearchMagIconResId);
    if (SearchMagIcon != null) SearchMagIcon.setColorFilter(iconColorTypedValue.data);

    // Styling go icon for SearchView
    int goIconResId = searchView.getContext().getResources().getIdentifier("android:id/search_go_btn", null, null);
    ImageView goIcon = searchView.findViewById(goIconResId);
    if (goIcon != null) goIcon.setColorFilter(iconColorTypedValue.data);

    // Run the background task
    backgroundExecutor.execute(new ActivityRunnable(this, 1));

    // Configure limit
    if (billingManager.isPremium()) limitText.setText("UNLIMITED");
    else limitText.setText(String.valueOf(1));

    billingManager.queryPurchases();
  }

  @Override
  public final void onResume() {
    // On first launch onResume follows onCreate, so the runnable is queued twice and the executor
    // runs the two copies one after another.
    super.onResume();

    // Run the background task
    backgroundExecutor.execute(new ActivityRunnable(this, 1));

    // Maintain previous search
    if (!searchQuery.isEmpty()) {
      // submit is false, so the text is restored without firing a submit. The filter is then
      // applied directly below.
      searchView.setQuery(searchQuery, false);

      // Apply filter
      ProjectAdapter projectsAdapter = this.projectsAdapter;
      SearchFilter filterer = new SearchFilter(projectsAdapter, 1);
      filterer.filter(searchQuery, new ProjectFilterListener(this, 0));
    }
  }

  public final void updateEmptyState() {
    // Display current Code Projects count
    projectCountText.setText(String.valueOf(projectsAdapter != null ? projectsAdapter.items.size() : 0));

    // Check if the adapter exists and has no items
    if (projectsAdapter != null && projectsAdapter.filteredItems.size() == 0) {
      // Show the error view
      errorView.setVisibility(View.VISIBLE);

      // Check total code projects, whether empty or not
      SQLiteDatabase db = database.getReadableDatabase();
      // Counts every row in the table whatever the search is, so it can tell "nothing stored" (0)
      // from "nothing matches" (any other count). The database is closed right after the count.
      long projectCount = DatabaseUtils.queryNumEntries(db, "user_projects");
      db.close();

      // Display the corresponding message
      if (projectCount == 0) {
        errorView.setText(getString(R.string.EMPTY_STATE_CODE_PROJECTS_NOT_AVAILABLE));
      } else {
        errorView.setText(getString(R.string.EMPTY_STATE_CODE_PROJECTS_NO_RESULTS_FOUND));
      }
    } else {
      // Hide the error view
      errorView.setVisibility(View.GONE);
    }
  }
}
