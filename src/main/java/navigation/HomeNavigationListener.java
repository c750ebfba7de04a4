/*
 * Serves as the home screen's bottom-bar listener and as the success callback of its update check.
 * A selection pulses the item's view for 500 ms, maps the item id to one of the screen's tab
 * fragments, stores it as pending and shows it unless it is already selected. An update result
 * starts the immediate flow, with request code 500, only when an update is available and that type
 * is allowed.
 */
package navigation;

import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calraren.htmleditor.HomeActivity;
import com.calraren.htmleditor.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/**
 * Bottom navigation of the home screen: pulses the chosen item and shows its tab. Also receives
 * the result of the update check and starts the immediate update flow when an update is available.
 */
public final class HomeNavigationListener implements NavigationBarView.OnItemSelectedListener, OnSuccessListener<Object> {
    private static final int UPDATE_REQUEST_CODE = 500;

    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        HomeActivity activity = this.activity;
        int itemId = item.getItemId();
        View view = activity.bottomNav.findViewById(itemId);
        // The view lookup can return null, and then the animation is skipped instead of failing.
        if (view != null) {
            YoYo.with(Techniques.Pulse).duration(500).playOn(view);
        }
        // An unknown item id keeps the previous pending fragment.
        Fragment fragment = activity.pendingFragment;
        if (itemId == R.id.item_code) {
            fragment = activity.homeFragment;
        } else if (itemId == R.id.item_dashboard) {
            fragment = activity.searchFragment;
        } else if (itemId == R.id.item_learn) {
            fragment = activity.learnFragment;
        } else if (itemId == R.id.item_files) {
            fragment = activity.tasksFragment;
        } else if (itemId == R.id.item_more) {
            fragment = activity.websiteFragment;
        }
        activity.pendingFragment = fragment;
        // A null fragment, or the tab already on screen, is not shown again, and returning true
        // still displays the item as selected.
        if (fragment != null && fragment != activity.selectedFragment) {
            activity.showFragment(fragment);
        }
        return true;
    }

    @Override
    public final void onSuccess(Object result) {
        AppUpdateInfo info = (AppUpdateInfo) result;
        // 2 is UPDATE_AVAILABLE and 1 is the immediate update type.
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(1)) {
            // A new update manager is created for each result, with the activity as both context
            // and result receiver.
            AppUpdateManagerFactory.create(this.activity).startUpdateFlowForResult(info, 1, this.activity, UPDATE_REQUEST_CODE);
        }
    }
}
