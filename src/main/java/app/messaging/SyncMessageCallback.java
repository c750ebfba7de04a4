package app.messaging;

import android.os.Handler;
import android.os.Message;

import sync.LockedState;

/**
 * Handler callback that takes the lock of a {@link LockedState} when it receives message 0.
 */
public final class SyncMessageCallback implements Handler.Callback {
    
    public final LockedState lock;

    /**
     * The lock is kept as given and is read only when message 0 arrives.
     */
    public SyncMessageCallback(final LockedState lock) {
        this.lock = lock;
    }

    @Override
    public final boolean handleMessage(final Message message) {
        // Message 0 always throws: with no payload it throws a NullPointerException while holding
        // the monitor, which is released as the exception leaves the block.
        switch (message.what) {
            case 0:
                if (message.obj == null) {
                    final LockedState storage = this.lock;
                    synchronized (storage.monitor) {
                        throw null;
                    }
                } else {
                    // any payload fails the cast
                    throw new ClassCastException();
                }
            // Any other message code is left unhandled.
            default:
                return false;
        }
    }
}
