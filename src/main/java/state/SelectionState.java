package state;

import java.util.List;

/**
 * Features a free user has unlocked for the current screen.
 */
public final class SelectionState {
    /**
     * Null until a caller assigns it; nothing in this class fills it.
     */
    public List features;
}
