package app.messaging;

import android.os.Handler;
import android.os.Message;

/**
 * Callback of the main-looper handler created by {@link app.messaging.MainHandlerHolder}.
 */
public final class MessageCallback implements Handler.Callback {

    /**
     * Messages 0 and 1 never complete normally: each always throws, so only unknown codes return
     * false and fall through to the handler's own handling.
     */
    @Override
    public final boolean handleMessage(final Message message) {
        switch (message.what) {
            case 0:
                // a missing payload fails the null check, any other payload fails the cast
                message.obj.getClass();
                throw new ClassCastException();
            case 1:
                message.obj.getClass();
                throw new ClassCastException();
            default:
                return false;
        }
    }
}
