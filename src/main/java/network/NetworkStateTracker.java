package network;

import android.net.ConnectivityManager;

/** Constraint controller that asks the connectivity service for a network request. */
public final class NetworkStateTracker {
    public final ConnectivityManager connectivityManager;

    /**
     * Stored as given; null is not checked here.
     */
    public NetworkStateTracker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }
}
