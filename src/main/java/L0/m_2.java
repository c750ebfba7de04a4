package L0;

/** Dispatches one start-up event to a listener. */
public interface m_2 {
    /**
     * Listener and target come with each call, so one dispatcher can serve many listeners.
     */
    void b(l_2 listener, n_2 target);
}
