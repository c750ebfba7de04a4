package androidx.emoji2.text;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * R8-renamed FontRequestEmojiCompatConfig metadata loader, reached only from the copied emoji
 * font-loading branches of app/tasks/TaskRunnable.kt and app/tasks2/DispatchRunnable.kt. Fields:
 * {@code a} context, {@code d} lock, {@code f} executor, {@code w} loader callback; {@link #c()}
 * fetches the font, {@link #b()} cleans up.
 */
public class n_2 {
    public Context a;
    public final Object d = new Object();
    public Executor f;
    public LoaderCallback w;

    public androidx.core.provider.FontsContractCompat.FontInfo c() {
        return new androidx.core.provider.FontsContractCompat.FontInfo(null, 1);
    }

    public void b() {
        synchronized (d) {
            w = null;
            f = null;
        }
    }

    /** The loader's callback. */
    public interface LoaderCallback {
        void onLoaded(Object metadataRepo);

        void onFailed(Throwable throwable);
    }
}
