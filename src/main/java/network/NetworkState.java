/*
 * Immutable value object holding four connectivity flags. equals, hashCode and toString are all
 * built from the same four fields, so equal states hash alike and print identically.
 */
package network;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, and because the class is final only exact NetworkState
        // instances can compare equal.
        if (!(o instanceof NetworkState)) return false;
        NetworkState that = (NetworkState) o;
        if (this.isConnected != that.isConnected) return false;
        if (this.isValidated != that.isValidated) return false;
        if (this.isMetered != that.isMetered) return false;
        return this.isNotRoaming == that.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, so swapping two flags changes
        // the hash; Boolean.hashCode gives 1231 for true and 1237 for false.
        int result = Boolean.hashCode(this.isConnected);
        result = result * 31 + Boolean.hashCode(this.isValidated);
        result = result * 31 + Boolean.hashCode(this.isMetered);
        result = result * 31 + Boolean.hashCode(this.isNotRoaming);
        return result;
    }

    @Override
    public final String toString() {
        return "NetworkState(isConnected=" + this.isConnected + ", " +
                "isValidated=" + this.isValidated + ", " +
                "isMetered=" + this.isMetered + ", " +
                "isNotRoaming=" + this.isNotRoaming + ")";
    }
}
