package androidx.emoji2.text;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Emoji support. Nothing is drawn through it here: it is initialised at once, and each init callback
 * hears {@link InitCallback#onInitialized()} on the main thread. Its loader callback type is used by
 * the copied font-loading branch of app/tasks/TaskRunnable.kt.
 */
public class EmojiCompat {
    public static final int LOAD_STATE_DEFAULT = 3;
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;

    private static volatile EmojiCompat instance;
    private final ArrayList<InitCallback> callbacks = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Object config;

    EmojiCompat(Object config) {
        this.config = config;
    }

    /** What EmojiCompat is set up with; {@link #compat} is its metadata loader. */
    public abstract static class Config {
        public final Object compat;

        protected Config(Object metadataLoader) {
            this.compat = metadataLoader;
        }
    }

    public static EmojiCompat init(Object config) {
        EmojiCompat compat = new EmojiCompat(config);
        instance = compat;
        return compat;
    }

    public static EmojiCompat get() {
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    public static boolean isConfigured() {
        return instance != null;
    }

    public int getLoadState() {
        // Always success here; the real one reports the current load state.
        return LOAD_STATE_SUCCEEDED;
    }

    public void registerInitCallback(final InitCallback callback) {
        callbacks.add(callback);
        main.post(() -> {
            if (callbacks.contains(callback)) {
                callback.onInitialized();
            }
        });
    }

    public void unregisterInitCallback(InitCallback callback) {
        callbacks.remove(callback);
    }

    public CharSequence process(CharSequence text) {
        // Text comes back unchanged; the real one adds emoji spans.
        return text;
    }

    /** Hears when initialisation has finished or failed. */
    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }

    /** Told when the emoji metadata has loaded or failed; the copied code calls {@link #onFailure}. */
    public abstract static class MetadataRepoLoaderCallback {
        public abstract void onLoaded(Object metadataRepo);

        public abstract void onFailed(Throwable throwable);

        public void onFailure(Throwable throwable) {
            onFailed(throwable);
        }
    }
}
