/*
 * Drives the premium plans screen from Home under Robolectric, with the store offer set through
 * BillingClient's test hook. With no offer, picking the weekly plan only shows a toast and the
 * "isSubscribed" preference stays false. After a purchase and two plans are offered, the screen
 * shows prices taken from the plan JSON. Buying then goes through ProxyBillingActivityV2, turns
 * the preference true and hides the advert on Help. The @After hook withdraws the offer after each
 * test.
 */
package com.calraren.htmleditor;

import static com.calraren.htmleditor.Screens.home;
import static com.calraren.htmleditor.Screens.idle;
import static com.calraren.htmleditor.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.calraren.htmleditor.features.help.HelpActivity;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    @After
    public void closeTheStore() throws Exception {
        // null clears the offer set at the purchase step, so the next test again starts with plans
        // unavailable.
        BillingClient.offerForTest(null);
    }

    /**
     * Builds one subscription product "pro" with a single offer; plan("week", "$1") gives
     * offerIdToken "week" whose first pricing phase has formattedPrice "$1".
     */
    private static String plan(String token, String price) {
        return "{\"productId\":\"pro\",\"subscriptionOfferDetails\":[{\"offerIdToken\":\"" + token
                + "\",\"pricingPhases\":[{\"formattedPrice\":\"" + price + "\"}]}]}";
    }

    @Test
    public void plansAreUnavailableUnpaidAndBuyingOneMakesAPremiumUser() throws Exception {
        HomeActivity home = home();
        // Mode 0 is MODE_PRIVATE; this is the store the subscription flag is later checked in.
        SharedPreferences state = home.getSharedPreferences("app_preferences", 0);
        SubscriptionActivity plans = tap(home, R.id.premium_version_card);
        plans.weeklyButton.performClick();
        assertEquals("This plan is not available right now.", ShadowToast.getTextOfLatestToast());
        assertFalse(state.getBoolean("isSubscribed", false));

        // The first argument is the purchase the store hands back (purchaseState 1 is PURCHASED in
        // Play Billing); the two plans follow.
        BillingClient.offerForTest("{\"purchaseToken\":\"bought-1\",\"purchaseState\":1}", plan("week", "$1"), plan("month", "$3"));
        // Opens the screen again so it loads the offer just set.
        plans = tap(home, R.id.premium_version_card);
        // The weekly plan's "$1" plus "/week" labels the continue button.
        assertEquals("$1/week", plans.continueButton.button.getText().toString());
        assertTrue(plans.statusText.getText().toString().endsWith("charged $3 monthly."));
        plans.weeklyButton.performClick();
        // idle() runs the work the click queued, so the toast and preference are settled before
        // the checks.
        idle();
        assertEquals(ProxyBillingActivityV2.class.getName(), shadowOf(plans).getNextStartedActivity().getComponent().getClassName());
        assertEquals("You are a premium user now", ShadowToast.getTextOfLatestToast());
        // After the purchase, the screen shows its pro layout.
        assertEquals(View.VISIBLE, plans.proLayout.getVisibility());
        assertTrue(state.getBoolean("isSubscribed", false));
        HelpActivity help = tap(home, R.id.fab_help);
        // A premium user gets no advert on Help.
        assertEquals(View.GONE, help.findViewById(R.id.advert).getVisibility());
    }
}
