// Stand-in for the Play Core AppUpdateInfo: what the update service reported for this package.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final String packageName;
    private final int availableVersionCode;
    private final int updateAvailability;
    private final int installStatus;

    public AppUpdateInfo(String packageName, int availableVersionCode, int updateAvailability, int installStatus) {
        this.packageName = packageName;
        this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public String packageName() {
        return packageName;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    // Either update type is allowed only when an update is available.
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        // appUpdateType is ignored here; Play Core answers for each update type on its own.
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
