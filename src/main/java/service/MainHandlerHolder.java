package service;

import android.os.Handler;
import android.os.HandlerThread;

/** Connection to the update service; requests are posted to its handler thread. */
public final class MainHandlerHolder {
    private Handler handler;

    /**
     * synchronized ensures only one handler thread is started. All work posted here runs in order
     * on that single thread.
     */
    public final synchronized Handler getHandler() {
        if (this.handler == null) {
            HandlerThread thread = new HandlerThread("AppUpdateService");
            thread.start();
            this.handler = new Handler(thread.getLooper());
        }
        return this.handler;
    }
}
