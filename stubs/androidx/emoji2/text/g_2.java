package androidx.emoji2.text;

/**
 * R8-renamed EmojiCompat.MetadataRepoLoader ({@link #a(Object)} = load), reached only from the copied
 * emoji font-loading branch of app/tasks/TaskRunnable.kt.
 */
public interface g_2 {
    void a(Object loaderCallback);
}
