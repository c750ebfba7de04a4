package h1;

import java.util.List;

/** Listener of events together with their data. */
public interface k_2 {
    /**
     * Receives the event together with its list of data.
     */
    void a(d_2 event, List list);
}
