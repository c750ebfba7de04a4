/*
 * Choreographer frame callback that, when the next frame runs, posts a ContextRunnable to an
 * asynchronous main-looper Handler after a randomized delay.
 */
package app.profile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import app.tasks.ContextRunnable;

import java.util.Random;

public final class ProfileInstallFrameCallback implements Choreographer.FrameCallback {
    public final ProfileInstallerInitializer initializer;
    public final Context context;

    public ProfileInstallFrameCallback(ProfileInstallerInitializer initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Dereferences the initializer, throwing NullPointerException if it is null.
        initializer.getClass();
        Handler handler = Handler.createAsync(Looper.getMainLooper());
        // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the delay lands between 5000
        // and 5999 ms.
        handler.postDelayed(new ContextRunnable(context, 1), new Random().nextInt(Math.max(1000, 1)) + 5000);
    }
}
