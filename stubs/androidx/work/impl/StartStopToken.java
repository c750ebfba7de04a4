package androidx.work.impl;

import androidx.work.impl.model.WorkGenerationalId;

/** The token of one start of a piece of work. */
public final class StartStopToken {
    public final WorkGenerationalId id;

    public StartStopToken(WorkGenerationalId id) {
        this.id = id;
    }
}
