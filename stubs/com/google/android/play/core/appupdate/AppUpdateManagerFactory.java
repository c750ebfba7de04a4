// Stand-in for the Play Core AppUpdateManagerFactory: builds the manager that answers "no update available",
// unless a test's own call offers a newer version.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateManagerFactory {
    // Version code of the update on offer, 0 for none. Only a test's call sets it: no start, setting or default
    // reaches it.
    private static int offeredVersionCode;

    private AppUpdateManagerFactory() {
    }

    public static void offerUpdateForTest(int versionCode) {
        offeredVersionCode = versionCode;
    }

    public static AppUpdateManager create(Context context) {
        final String packageName = context.getPackageName();
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                int installed = installedVersionCode(context, packageName);
                boolean newer = offeredVersionCode > installed;
                return Tasks.forResult(new AppUpdateInfo(packageName, newer ? offeredVersionCode : installed,
                        newer ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE, 0));
            }

            // The flow of an available update opens the store's page of the app for the result.
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType,
                    Activity activity, int requestCode) {
                if (!appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) {
                    return false;
                }
                activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appUpdateInfo.packageName())), requestCode);
                return true;
            }
        };
    }

    private static int installedVersionCode(Context context, String packageName) {
        try {
            return (int) context.getPackageManager().getPackageInfo(packageName, 0).getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }
}
