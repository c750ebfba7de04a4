package pipeline;

import app.work.SerialExecutor;

/**
 * Kind 19 runs one task of a SerialExecutor and then starts the next queued one, even when the
 * task throws.
 */
public final class PipelineRunnable implements Runnable {
    public final int kind;
    public final SerialExecutor executor;
    public final Runnable command;

    public PipelineRunnable(int kind, SerialExecutor executor, Runnable command) {
        this.kind = kind;
        this.executor = executor;
        this.command = command;
    }

    @Override
    public final void run() {
        // The finally block makes the executor move on even when the command throws. Without it,
        // one failing task would stall every task queued behind it.
        try {
            command.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
