package com.calraren.htmleditor.help;

import helpers.ToolbarHelper;

import listeners.AdInitListener;
import listeners.PostClickListener;

import callbacks.ViewCallback;

import fontsupport.FontLoader;

import lifecycle.LifecycleHelper;

import touch.TouchListener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import appsupport.ActionBarHandle;
import appsupport.BaseCompatActivity;
import appsupport.CompatSetup;

import contentsupport.ResourceLookup;

import java.util.ArrayList;

import search.QueryListener;

import faq.FaqAdapter;
import faq.FaqItem;

/**
 * Help screen with a searchable FAQ list and a restyled SearchView.
 */
public class HelpActivity extends BaseCompatActivity {

    public final String title = "Help";
    /**
     * Starts as "0", so ads are shown unless the stored flag reads exactly "1".
     */
    public String subscriptionStatus = "0";
    public LifecycleHelper pageHelper;
    public SearchView searchView;
    public ImageButton subscriptionButton;
    public ViewCallback appHelper;
    public static final int initialFlag = 0;

    /**
     * Lifecycle method called when the activity is created.
     * Initializes the activity, sets up the layout, toolbar, subscription button,
     * ads, and the FAQ RecyclerView.
     * @param savedInstanceState The saved instance state.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setup edge to edge
        if (Build.VERSION.SDK_INT < 35){
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        appHelper = new ViewCallback(this);
        pageHelper = new LifecycleHelper(this);
        pageHelper.attach();
        setContentView( 2131558434);
        // setup toolbar
        CompatSetup.prepare();
        ActionBarHandle actionBar = getActionBarHandle();
        Window window = getWindow();
        new ToolbarHelper((Activity) this).setupToolbar(actionBar);
        TextView titleBar = findViewById( 2131362557);
        titleBar.setText(title);

        // Retrieve subscription status from SharedPreferences
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
        subscriptionStatus = sharedPreferences.getString("subscribed_or_not", "0");
        subscriptionButton = findViewById( 2131361850);

        // Hide the subscription button if already subscribed
        if (subscriptionStatus.equals("1")){
            subscriptionButton.setVisibility(View.GONE);
        }

        // The click and touch listeners are attached even when the button is hidden for
        // subscribers.
        subscriptionButton.setOnClickListener(new PostClickListener(this, 18));

        subscriptionButton.setOnTouchListener(new TouchListener(this, 2));
        // Show ads based on subscription status
        AdView adView = findViewById( 2131362154);

        if (subscriptionStatus.equals("1")){
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
            MobileAds.a(this, new AdInitListener(18));
            com.google.android.gms.internal.clearcut.a_2.o(new ViewCallback(18), adView);
        }

        RecyclerView recyclerView = findViewById( 2131362415);
        // Set LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Initialize your data and Adapter
        ArrayList<FaqItem> items = new ArrayList<>();
        items.add(new FaqItem("How to create a project?", "Navigate to the Home View and select the Code Projects option.\n" +
                "Enter the project details, such as the title and description.\n" +
                "Tap the Create button at the bottom of the screen."));
        items.add(new FaqItem("How do I view the created project?", "Navigate to the Home View and select the Code Projects section."));
        items.add(new FaqItem("How do I delete a project?", "Navigate to the Home View and select the Code Projects section.\n" +
                "Tap the delete button on the project you want to remove."));
        FaqAdapter adapter = new FaqAdapter();
        // items is the list currently shown, and allItems is a separate copy of the full list kept
        // to filter from, so narrowing items does not lose entries.
        adapter.items = items;
        adapter.allItems = new ArrayList<>(items);
        recyclerView.setAdapter(adapter);

        // Initialise search view
        searchView = findViewById( 2131362453);
        // Initialise Typed value for widgets
        TypedValue primaryTypedValue = new TypedValue();
        TypedValue textColorTypedValue = new TypedValue();
        TypedValue backgroundTypedValue = new TypedValue();
        TypedValue iconTypedValue = new TypedValue();
        TypedValue fontFamilyTypedValue = new TypedValue();
        // Fetch attributes
        Resources.Theme theme = getTheme();
        theme.resolveAttribute( 2130969639, primaryTypedValue, true);
        theme.resolveAttribute( 2130969682, textColorTypedValue, true);
        theme.resolveAttribute( 2130968751, backgroundTypedValue, true);
        theme.resolveAttribute( 2130969241, iconTypedValue, true);
        theme.resolveAttribute( 2130969203, fontFamilyTypedValue, true);
        // Set attributes using initialised TypedValues to widget
        searchView.setSubmitButtonEnabled(true);
        // Reaches the inner text field by child position: child 0, then child 2, then child 1,
        // then child 0. This breaks with a ClassCastException or a null if the SearchView layout
        // differs.
        LinearLayout vv0 = (LinearLayout) searchView.getChildAt(0);
        LinearLayout vv1 = (LinearLayout) vv0.getChildAt(2);
        LinearLayout vv2 = (LinearLayout) vv1.getChildAt(1);
        AutoCompleteTextView autoComplete = (AutoCompleteTextView) vv2.getChildAt(0);
        autoComplete.setTextSize(15);
        // setTextCursorDrawable exists only from API 29, hence the check above P (28).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
            autoComplete.setTextCursorDrawable(ResourceLookup.getDrawable(this,  2131230955));
        }
        // A text field that capitalises sentences, replacing the field's default input type.
        autoComplete.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // Set font family
        autoComplete.setTypeface(FontLoader.load(this, fontFamilyTypedValue.resourceId));
        // Set search field background color
        autoComplete.setBackgroundColor(backgroundTypedValue.data);
        // Set text color and hint color
        autoComplete.setTextColor(textColorTypedValue.data);
        autoComplete.setHintTextColor(textColorTypedValue.data);
        // Get the close button (X) in search view and change the icon color
        int searchCloseBtnId = searchView.getContext().getResources()
                .getIdentifier("android:id/search_close_btn", null, null);
        ImageView searchCloseBtn = searchView.findViewById(searchCloseBtnId);
        if (searchCloseBtn != null) {
            // Set the desired color for the close button icon
            searchCloseBtn.setColorFilter(iconTypedValue.data);
            // Set the click listener to close the SearchView when clicked
            searchCloseBtn.setOnClickListener(new PostClickListener(searchView, 8));
        }
        // Get the search page icon and change the icon color
        int searchPageId = searchView.getContext().getResources()
                .getIdentifier("android:id/search_mag_icon", null, null);
        ImageView searchPageIcon = searchView.findViewById(searchPageId);
        if (searchPageIcon != null) {
            // Set the desired color for the search page icon
            searchPageIcon.setColorFilter(iconTypedValue.data);
        }
        // Get the search button icon and change the icon color
        int searchBtnId = searchView.getContext().getResources()
                .getIdentifier("android:id/search_go_btn", null, null);
        ImageView searchBtn = searchView.findViewById(searchBtnId);
        if (searchBtn != null) {
            // Set the desired color for the search button icon
            searchBtn.setColorFilter(iconTypedValue.data);
        }
        // Bound after the adapter's lists are set, so queries filter the filled FAQ data.
        searchView.setOnQueryTextListener(new QueryListener(adapter, 1));

        pageHelper.release();
    }
}
