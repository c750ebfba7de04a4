/*
 * Runs the subscription screen: it prepares the window and toolbar, warns when no network is
 * connected, wires the plan and restore buttons and connects a billing client. It then shows
 * either the pro view or the plan view and starts a seven-page promo carousel.
 * SubscriptionCallback objects bound to this activity are handed to the client's builder, to the
 * purchase query in each onResume and to acknowledgePurchase in verifyPurchase. The carousel's
 * handler, updater, colors and pager sit in one ComponentContainer, which onCreate fills and
 * onDestroy uses to cancel the pending updater. The isProVersion flag in shared preferences picks
 * the title and which plan buttons refreshProViews shows.
 */
package com.calraren.htmleditor.subscriptions;

import prefs.PreferenceHelper;

import app.tasks.ComponentContainer;

import theme.ThemeApplier;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.QueryPurchasesParams;


import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.Purchase;
import com.calraren.htmleditor.R;
import com.calraren.htmleditor.custom_views.CustomButton;

import billing.PlanClickListener;
import billing.SubscriptionCallback;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import helpers.AppStateHelper;

import version.Handler2;

import com.android.billingclient.api.BillingClient;

import progress.ProgressUpdater;

import themes.ThemeColors;

import adapters.ItemListAdapter;

import emojiconfig.EmojiConfigFactory;

import promo.PageItem;
import promo.PageItemAction;
import promo.PageOffsetTransformer;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class SubscriptionActivity extends AppCompatActivity {

    // Default States
    public static final int instanceFlag = 0;

    // Header
    public AppStateHelper pageHelper;

    // Title Variables
    public final String defaultTitle = "Subscription";
    /**
     * Picked over defaultTitle in onCreate when isProVersion is set.
     */
    public final String proTitle = "Pro Version";

    // Activity Views
    public SubscriptionActivity hostActivity;
    public LinearLayout loadingLayout, proLayout, planLayout;
    public LinearLayout promoLayout, restoreLayout;
    public TextView priceHintText, statusText;
    public CustomButton continueButton, weeklyButton, monthlyButton, yearlyButton, restoreButton;

    // Helpers
    public BillingClient billingClient;
    /**
     * Created in onCreate and read again in onDestroy to cancel the posted updater.
     */
    public ComponentContainer carouselHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) EdgeToEdge.a(this);
        super.onCreate(savedInstanceState);
        // Used below as the context for the theme applier and the connectivity service.
        hostActivity = this;

        // Header Initializations
        pageHelper = new AppStateHelper(this);
        // The window is prepared before the layout is set, and the title view is looked up only
        // after setContentView.
        pageHelper.prepareWindow();
        setContentView(R.layout.subscription_active);
        g.n_2.l();
        ActionBar toolbar = getSupportActionBar();

        {
            hostActivity.getWindow();
            new ThemeApplier(hostActivity).apply(toolbar, false);
        }
        TextView textTitle = findViewById(R.id.toolbar_title);

        // Show appropriate title based on subscription status from preferences
        String subscriptionTitle = ((SharedPreferences) pageHelper.prefsStore.preferences).getBoolean("isProVersion", false) ? proTitle
                : defaultTitle;
        // isProVersion falls back to false when unset, so the title then reads Subscription.
        textTitle.setText(subscriptionTitle);
        ImageButton errorHelpButton = findViewById(R.id.error_help_button);
        errorHelpButton.setVisibility(View.GONE);

        // Check Internet Connection
        ConnectivityManager prefsMode = (ConnectivityManager) hostActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, hence the null check;
        // the type 3 message is only shown, and setup carries on without a connection.
        NetworkInfo activeNetwork = prefsMode.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected())
            new PreferenceHelper(pageHelper.activity).showMessage(3,
                            "Unable to connect to the internet. Please check your connection and try again.");

        // Activity Initializations
        loadingLayout = findViewById(R.id.loading_layout);
        proLayout = findViewById(R.id.pro_layout);
        planLayout = findViewById(R.id.subscription_layout);

        promoLayout = findViewById(R.id.promo_layout);
        statusText = findViewById(R.id.status_view);
        priceHintText = findViewById(R.id.price_view);
        continueButton = findViewById(R.id.continue_button);

        weeklyButton = findViewById(R.id.weekly_purchase_button);
        monthlyButton = findViewById(R.id.monthly_purchase_button);
        yearlyButton = findViewById(R.id.yearly_purchase_button);
        restoreLayout = findViewById(R.id.restore_layout);
        restoreButton = findViewById(R.id.restore_button);

        // The promo and restore sections start hidden, and nothing in this class shows them again.
        promoLayout.setVisibility(View.GONE);
        restoreLayout.setVisibility(View.GONE);

        // Activity Click Listeners
        weeklyButton.setOnClickListener(new PlanClickListener(this, 0));
        monthlyButton.setOnClickListener(new PlanClickListener(this, 1));
        yearlyButton.setOnClickListener(new PlanClickListener(this, 2));
        // PlanClickListener tells the buttons apart only by index: 0 weekly, 1 monthly, 2 yearly,
        // 3 restore.
        restoreButton.setOnClickListener(new PlanClickListener(this, 3));

        // Initialize the billing client
        BillingClient.Builder builder = new BillingClient.Builder(this);
        // The builder's fields are set before builder.a() builds the client, and the
        // SubscriptionCallback handed to it is bound to this activity.
        builder.a = new EmojiConfigFactory(27);
        builder.c = new SubscriptionCallback(this);
        billingClient = builder.a();
        // The connection is started once here; the purchase query in onResume goes through this
        // same client.
        billingClient.startConnection(new Handler2(this, 17));

        // Pro users get the pro layout straight away through refreshProViews; everyone else sees
        // the loading and plan layouts.
        if (pageHelper.isProUser()) refreshProViews();
        else {
            loadingLayout.setVisibility(View.VISIBLE);
            proLayout.setVisibility(View.GONE);
            planLayout.setVisibility(View.VISIBLE);
        }

        // Setup ViewPager2
        ViewPager2 prefsViewPager = findViewById(R.id.viewPager);

        // All five fields are filled before the pages are built, because the block below reads
        // colors and activity back out of carouselHelper.
        carouselHelper = new ComponentContainer();
        carouselHelper.handler = new Handler();
        carouselHelper.updater = new ProgressUpdater(carouselHelper, 1);
        carouselHelper.activity = this;
        carouselHelper.colors = new ThemeColors(this);
        carouselHelper.pager = prefsViewPager;

        PageItem[] pages;
        {
            ThemeColors colors = (ThemeColors) carouselHelper.colors;
            SubscriptionActivity activity = (SubscriptionActivity) carouselHelper.activity;

            // Seven pages, each with an icon, a header string and a PageItemAction holding
            // carouselHelper and its index 0 to 6; the colors run first, second, third, fourth and
            // then first, second, third again.
            pages = new PageItem[]{
                    new PageItem(R.drawable.ic_check, activity.getString(R.string.promo_content_1_header),
                            colors.firstColor(), new PageItemAction(carouselHelper, 0)),
                    new PageItem(R.drawable.ic_adblock, activity.getString(R.string.promo_content_2_header),
                            colors.secondColor(), new PageItemAction(carouselHelper, 1)),
                    new PageItem(R.drawable.ic_amoled, activity.getString(R.string.promo_content_3_header),
                            colors.thirdColor(), new PageItemAction(carouselHelper, 2)),
                    new PageItem(R.drawable.ic_theme, activity.getString(R.string.promo_content_4_header),
                            colors.fourthColor(), new PageItemAction(carouselHelper, 3)),
                    new PageItem(R.drawable.ic_verified, activity.getString(R.string.promo_content_5_header),
                            colors.firstColor(), new PageItemAction(carouselHelper, 4)),
                    new PageItem(R.drawable.ic_terminal, activity.getString(R.string.promo_content_6_header),
                            colors.secondColor(), new PageItemAction(carouselHelper, 5)),
                    new PageItem(R.drawable.ic_grid, activity.getString(R.string.promo_content_7_header),
                            colors.thirdColor(), new PageItemAction(carouselHelper, 6))
            };
        }
        List list = Arrays.asList(pages);
        ItemListAdapter adapter = new ItemListAdapter(2, list);
        ViewPager2 pager = (ViewPager2) carouselHelper.pager;
        pager.setAdapter(adapter);
        CompositePageTransformer transformer = new CompositePageTransformer();
        // Both transformers go into one CompositePageTransformer, which applies them in the order
        // they were added.
        transformer.a.add(new Q0.d_2());
        transformer.a.add(new PageOffsetTransformer());
        pager.setPageTransformer(transformer);
        // Keeps three pages on each side of the current one attached, so neighbouring pages stay
        // laid out while swiping.
        pager.setOffscreenPageLimit(3);
        // Over-scroll effects are switched off on the pager's first child view.
        pager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        ((Handler) carouselHelper.handler).postDelayed((ProgressUpdater) carouselHelper.updater, 3000);

        // Setup ends after the updater has been posted to carouselHelper's handler with a 3000 ms
        // delay.
        pageHelper.finishSetup();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Removes the updater from the same handler it was posted to in onCreate, so a pending run
        // does not fire after the activity is destroyed.
        ComponentContainer helper = carouselHelper;
        Handler selectHandler = (Handler) helper.handler;
        selectHandler.removeCallbacks((ProgressUpdater) helper.updater);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Purchases of type subs are queried on every resume, including the first one right after
        // onCreate, and each query gets a fresh SubscriptionCallback for its result.
        BillingClient handle = billingClient;
        QueryPurchasesParams.Builder builder = new QueryPurchasesParams.Builder();
        builder.productType = "subs";
        handle.queryPurchases(new QueryPurchasesParams(builder), new SubscriptionCallback(this));
    }

    public final void refreshProViews() {
        // The pro layout is shown and the loading and plan layouts are hidden whatever the flag
        // says; isProVersion then decides only the price hint and the monthly and yearly buttons.
        loadingLayout.setVisibility(View.GONE);
        proLayout.setVisibility(View.VISIBLE);
        planLayout.setVisibility(View.GONE);

        // isProVersion defaults to false, so when it is unset the price hint and the monthly and
        // yearly buttons are shown.
        if (((SharedPreferences) pageHelper.prefsStore.preferences).getBoolean("isProVersion", false)) {
            priceHintText.setVisibility(View.GONE);
            monthlyButton.setVisibility(View.GONE);
            yearlyButton.setVisibility(View.GONE);
        } else {
            priceHintText.setVisibility(View.VISIBLE);
            monthlyButton.setVisibility(View.VISIBLE);
            yearlyButton.setVisibility(View.VISIBLE);
        }
    }

    public final void verifyPurchase(Purchase purchase) {
        // Get the purchase token from the Purchase object
        JSONObject info = purchase.c;
        // The token key is read first and purchaseToken is the fallback; for example,
        // {"purchaseToken":"abc"} has no token key, so purchaseToken becomes abc.
        String purchaseToken = info.optString("token", info.optString("purchaseToken"));

        // Check if the purchase token is valid
        if (purchaseToken == null) throw new IllegalArgumentException("Purchase token must be set");

        // Create a request for purchase validation
        AcknowledgePurchaseParams request = new AcknowledgePurchaseParams();
        // The token is the only value placed on the request before acknowledgePurchase.
        request.purchaseToken = purchaseToken;

        // Validate the purchase using billingClient
        billingClient.acknowledgePurchase(request, new SubscriptionCallback(this));

        // Print the Purchase Info
        Log.d("studio-subscription-log", "Purchase Token: [redacted]");
        // optLong yields 0 when purchaseTime is missing.
        Log.d("studio-subscription-log", "Purchase Time: " + purchase.c.optLong("purchaseTime"));
        {
            JSONObject obj = purchase.c;
            // An empty or missing orderId is logged as null instead of an empty string.
            Log.d("studio-subscription-log", "Purchase OrderID: " + (TextUtils.isEmpty(obj.optString("orderId")) ? null : obj.optString("orderId")));
        }
    }
}
