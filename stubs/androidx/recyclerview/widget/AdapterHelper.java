package androidx.recyclerview.widget;

import java.util.ArrayList;

/**
 * Queues adapter updates for a RecyclerView. The list here applies updates itself, so this class
 * appears only in copied RecyclerView code (app/dispatch/ScrollListener.kt), which makes one and
 * reads {@link UpdateOp}s.
 */
public final class AdapterHelper {
    final Object callback;
    final ArrayList<UpdateOp> pendingUpdates = new ArrayList<>();

    public AdapterHelper(Object callback) {
        this.callback = callback;
    }

    /** Receives the updates for the RecyclerView; its methods are called under the app's names. */
    public interface Callback {
    }

    /** One update: what ({@link #cmd}), where, and how many items. */
    public static final class UpdateOp {
        public static final int ADD = 1;
        public static final int REMOVE = 1 << 1;
        public static final int UPDATE = 1 << 2;
        public static final int MOVE = 1 << 3;

        public int cmd;
        public int positionStart;
        public int itemCount;
        public Object payload;

        public UpdateOp(int cmd, int positionStart, int itemCount, Object payload) {
            this.cmd = cmd;
            this.positionStart = positionStart;
            this.itemCount = itemCount;
            this.payload = payload;
        }
    }
}
