/*
 * Sets up a help screen that shows a searchable list of three fixed question-and-answer items.
 * onCreate applies the theme and title, then shows or hides the banner based on the ad-free state.
 * It fills a vertical RecyclerView through a HelpAdapter that keeps two lists, items and allItems.
 * It then reaches into the SearchView's inner views to set the query field's colours, font and
 * input type. The SearchView's query listener is built around the same adapter.
 * appState.beforeLayout runs before setContentView, and afterLayout runs only after every view has
 * been set up.
 */
package com.calraren.htmleditor.features.help;

import app.core.AdRequestBuilder;

import app.selrevio.template.ActivityTagResolver;
import app.selrevio.template.ClickListener;

import tasks.TouchListener;

import faq.HelpAdapter;
import faq.HelpItem;
import faq.QueryListener;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import theme.ThemeApplier;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calraren.htmleditor.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.a_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import state.AppStateHelper;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends AppCompatActivity {
    public static final int defaultCode = 0;

    public ImageButton backButton;
    public AdRequestBuilder navigator;
    public AppStateHelper appState;
    public SearchView searchView;
    public final String TITLE = "Help";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // EdgeToEdge is enabled only below API 35 and only before super.onCreate; on API 35 and
        // above this call is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM)
            EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        navigator = new AdRequestBuilder(this);
        appState = new AppStateHelper(this);
        // beforeLayout and the afterLayout call at the end of onCreate bracket layout inflation
        // and all view setup, so new view code belongs between them.
        appState.beforeLayout();
        setContentView(R.layout.activity_help);

        g.n_2.l();

        ActionBar appToolbar = getSupportActionBar();

        Window window = HelpActivity.this.getWindow();

        new ThemeApplier(this).apply(appToolbar, false);

        TextView titleText = findViewById(R.id.title_name);
        titleText.setText(TITLE);

        backButton = findViewById(R.id.back_button_image_view);
        // Both isAdFree checks read the same state, so in ad-free mode the back button and the
        // banner are hidden and no ad load is started.
        if (appState.isAdFree()) backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new ClickListener(this, 4));
        backButton.setOnTouchListener(new TouchListener(this, 2));

        AdView advertView = findViewById(R.id.advert);
        if (appState.isAdFree()) {
            advertView.setVisibility(View.GONE);
        } else {
            advertView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new ActivityTagResolver(1));
            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            a_2.r(requestBuilder, advertView);
        }

        RecyclerView helpRecyclerView = findViewById(R.id.help_recycler_view);
        helpRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The list order is the display order, and each HelpItem takes a question first and then
        // an answer whose lines are joined with "\n".
        List<HelpItem> helpItemList = new ArrayList<>();
        helpItemList.add(new HelpItem("How to create a project?", "Navigate to the Home View and select the Code Projects option." +
                "\nEnter the project details, such as the title and description." +
                "\nTap the Create button at the bottom of the screen."));
        helpItemList.add(new HelpItem("How do I view the created project?", "Navigate to the Home View and select the Code Projects section."));
        helpItemList.add(new HelpItem("How do I delete a project?", "Navigate to the Home View and select the Code Projects section." +
                "\nTap the delete button on the project you want to remove."));

        HelpAdapter helpAdapter = new HelpAdapter();
        helpAdapter.items = helpItemList;
        // items and allItems start with the same three entries, but they are separate ArrayList
        // instances, so replacing or trimming items leaves allItems whole.
        helpAdapter.allItems = new ArrayList<>(helpItemList);
        helpRecyclerView.setAdapter(helpAdapter);

        searchView = findViewById(R.id.help_search_view);
        TypedValue accentColor = new TypedValue();
        TypedValue textColor = new TypedValue();
        TypedValue backgroundColor = new TypedValue();
        TypedValue iconColor = new TypedValue();
        TypedValue fontFamily = new TypedValue();
        Resources.Theme theme = getTheme();
        // resolveAttribute is called with resolveRefs true, so each TypedValue holds the final
        // value; for colour attributes, .data is the colour int that is read below.
        theme.resolveAttribute(2130969666, accentColor, true);
        theme.resolveAttribute(2130969709, textColor, true);
        theme.resolveAttribute(2130968755, backgroundColor, true);
        theme.resolveAttribute(2130969268, iconColor, true);
        theme.resolveAttribute(2130969230, fontFamily, true);
        // The resource id of the theme's font attribute, later handed to ResourcesCompat for the query
        // text.
        int customFontFamily = fontFamily.resourceId;
        searchView.setSubmitButtonEnabled(true);

        // The query field sits inside the SearchView's nested LinearLayouts
        LinearLayout searchViewLinear = (LinearLayout) searchView.getChildAt(0);
        // The cast chain assumes the SearchView's inner hierarchy has this exact shape: child 0,
        // then child 2, then child 1, then child 0. A different shape throws a ClassCastException
        // or a NullPointerException here.
        AutoCompleteTextView searchEditText = (AutoCompleteTextView) ((LinearLayout) ((LinearLayout) searchViewLinear.getChildAt(2)).getChildAt(1)).getChildAt(0);
        searchEditText.setTextSize(15);
        // setTextCursorDrawable exists only from API 29, and SDK_INT > P is the same test as
        // SDK_INT >= Q.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)
            searchEditText.setTextCursorDrawable(ContextCompat.getDrawable(this, R.drawable.cursor));
        // A text field that capitalises sentences.
        searchEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // customFontFamily holds the font resource id from the theme; ResourcesCompat.getFont
        // loads that font for the query text.
        searchEditText.setTypeface(ResourcesCompat.getFont(this, customFontFamily));
        searchEditText.setBackgroundColor(backgroundColor.data);
        searchEditText.setTextColor(textColor.data);
        searchEditText.setHintTextColor(textColor.data);

        // The framework id is looked up by its full "android:id/..." name. If the view is not
        // found, findViewById yields null, which the null checks on these three buttons handle.
        ImageView closeButton = searchView.findViewById(searchView.getContext().getResources().getIdentifier("android:id/search_close_btn", null, null));
        if (null != closeButton) {
            closeButton.setColorFilter(iconColor.data);
            // The close button gets its own ClickListener built around the SearchView rather than
            // the activity.
            closeButton.setOnClickListener(new ClickListener(searchView, 18));
        }

        ImageView iconSearch = searchView.findViewById(searchView.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null));
        if (iconSearch != null) iconSearch.setColorFilter(iconColor.data);

        ImageView goButton = searchView.findViewById(searchView.getContext().getResources().getIdentifier("android:id/search_go_btn", null, null));
        if (goButton != null) goButton.setColorFilter(iconColor.data);

        // The listener is registered after the adapter has both lists filled, so the first query
        // already sees all items.
        searchView.setOnQueryTextListener(new QueryListener(helpAdapter, 0));
        appState.afterLayout();
    }
}
