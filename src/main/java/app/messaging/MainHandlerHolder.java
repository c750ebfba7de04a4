package app.messaging;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import animation.Interpolators;

/**
 * Creates a {@link Handler} bound to the main {@link Looper}, with a {@link MessageCallback},
 * when the class is initialised.
 */
public abstract class MainHandlerHolder {

    /**
     * Constant with no reader in this class.
     */
    public static final int defaultType = 0;

    static {
        final LinearInterpolator interpolator = Interpolators.LINEAR;
        // The handler is not stored, so it is reachable only through messages already queued on
        // it.
        new Handler(Looper.getMainLooper(), new MessageCallback());
    }
}
