package androidx.profileinstaller;

import android.content.Context;

/** Writes the app's baseline profile; there is none here, so nothing is written. */
public final class ProfileInstaller {
    private ProfileInstaller() {
    }

    public static void writeProfile(Context context) {
    }
}
