/*
 * Looks up the PackageInfo of the context's own package with zero flags. It uses the
 * PackageInfoFlags overload, available from API 33, and throws NameNotFoundException on failure.
 */
package app.profile;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageUtils {
    public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        PackageManager.PackageInfoFlags of = PackageManager.PackageInfoFlags.of(0L);
        return packageManager.getPackageInfo(packageName, of);
    }
}
