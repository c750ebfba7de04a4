/*
 * Checks that Home asks Play for an app update only when the "settings_general_appupdate"
 * preference is on and AppUpdateManagerFactory's test hook offers one. homeWithUpdateCheck sets up
 * MainActivity, writes the preference, then builds Home from the intent MainActivity started for a
 * result. It then waits for Home to start something for a result. With no update nothing is
 * started; with one, the flow is an ACTION_VIEW of the app's Play store page under request code
 * 500.
 */
package com.calraren.htmleditor;

import static com.calraren.htmleditor.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @After
    public void withdrawTheUpdate() {
        // 0 withdraws the offered update, so later tests see none.
        AppUpdateManagerFactory.offerUpdateForTest(0);
    }

    private ShadowActivity homeWithUpdateCheck(boolean checked) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commit() rather than apply() so the value is written before Home, built below, reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("settings_general_appupdate", checked).commit();
        // Home is built from the very intent MainActivity launched, so it receives that intent's
        // extras.
        Intent start = shadowOf(main).getNextStartedActivityForResult().intent;
        ShadowActivity home = shadowOf(Robolectric.buildActivity(HomeActivity.class, start).setup().get());
        // peek leaves the intent for the caller's getNext. The first test gets null back here, so
        // await returns without failing when nothing starts within its 2000 limit.
        await(2000, () -> home.peekNextStartedActivityForResult() != null);
        return home;
    }

    @Test
    public void homeAsksForAnUpdateAndStartsTheFlowOfAnAvailableOne() throws InterruptedException {
        // No update is offered yet, so Home starts nothing.
        assertNull(homeWithUpdateCheck(true).getNextStartedActivityForResult());

        AppUpdateManagerFactory.offerUpdateForTest(Integer.MAX_VALUE);
        ShadowActivity.IntentForResult flow = homeWithUpdateCheck(true).getNextStartedActivityForResult();
        assertEquals(500, flow.requestCode);
        assertEquals(Intent.ACTION_VIEW, flow.intent.getAction());
        // The flow opens the store listing for the app's own package name.
        assertEquals("market://details?id=com.calraren.htmleditor", flow.intent.getDataString());
    }

    @Test
    public void nothingIsAskedWithTheSettingOff() throws InterruptedException {
        AppUpdateManagerFactory.offerUpdateForTest(Integer.MAX_VALUE);
        // The same offer as in the test above, yet nothing starts: the preference alone turns the
        // check off.
        assertNull(homeWithUpdateCheck(false).getNextStartedActivityForResult());
    }
}
