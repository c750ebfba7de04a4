/*
 * Nothing runs here: each task goes unchanged to delegate, so the thread and timing are wholly the
 * delegate's.
 */
package app.concurrent;

import java.util.concurrent.Executor;

/**
 * Hands every task to the wrapped executor.
 */
public final class ExecutorWrapper implements Executor {
    public final Executor delegate;
    public final int kind;

    public ExecutorWrapper(Executor delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        delegate.execute(command);
    }
}
