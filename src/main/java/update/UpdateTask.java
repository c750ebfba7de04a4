package update;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import service.MainHandlerHolder;

/**
 * Work of one update-info request. Built with the manager it asks the service and completes the
 * task with the answer; built with the handler holder it runs the request on that thread.
 */
public final class UpdateTask implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final Object argument;
    public final Object next;

    /**
     * In this form, argument is the package name and next is the source completed with the answer.
     */
    public UpdateTask(UpdateManager manager, TaskCompletionSource source, String packageName, TaskCompletionSource result) {
        this.owner = manager;
        this.source = source;
        this.argument = packageName;
        this.next = result;
    }

    /**
     * In this form, argument is the result source and next is the request task that this one runs.
     */
    public UpdateTask(MainHandlerHolder holder, TaskCompletionSource source, TaskCompletionSource result, UpdateTask request) {
        this.owner = holder;
        this.source = source;
        this.argument = result;
        this.next = request;
    }

    @Override
    public final void run() {
        if (this.owner instanceof MainHandlerHolder) {
            ((UpdateTask) this.next).run();
            return;
        }
        // The update service answers for the package of the manager's context.
        AppUpdateManager service = AppUpdateManagerFactory.create(((UpdateManager) this.owner).context);
        // The listener runs on the main thread, the default for Play tasks.
        service.getAppUpdateInfo().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ((TaskCompletionSource) this.next).trySetResult(task.getResult());
            } else {
                ((TaskCompletionSource) this.next).trySetException(task.getException());
            }
        });
    }
}
