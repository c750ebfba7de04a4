// Stand-in for okhttp3.internal.connection.RealConnectionPool: only the obfuscated members that copied okhttp code uses; nothing fills the pool.
package okhttp3.internal.connection;

import java.util.ArrayDeque;

public final class RealConnectionPool {
    public int a;
    public long b;
    public final ArrayDeque<RealConnection> d = new ArrayDeque<>();
    public boolean f;

    public int b(RealConnection connection, long now) {
        return 0;
    }
}
