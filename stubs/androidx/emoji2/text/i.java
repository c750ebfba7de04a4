package androidx.emoji2.text;

import java.util.concurrent.Executor;

/**
 * R8-renamed loader callback that hands the result on through an executor, reached only from the
 * copied emoji font-loading branch of app/tasks/TaskRunnable.kt.
 */
public class i {
    public final Object a;
    public final Executor b;

    public i(Object callback, Executor executor) {
        this.a = callback;
        this.b = executor;
    }
}
