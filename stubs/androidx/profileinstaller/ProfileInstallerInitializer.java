package androidx.profileinstaller;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/** Installs baseline profiles at start-up; there are none to install here. */
public class ProfileInstallerInitializer {
    public Result create(Context context) {
        return new Result();
    }

    public List<Class<?>> dependencies() {
        return Collections.emptyList();
    }

    /** What create returns. */
    public static class Result {
    }
}
