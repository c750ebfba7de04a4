// Stand-in for okhttp3.internal.connection.RealConnection: only the obfuscated fields that copied okhttp code reads.
package okhttp3.internal.connection;

import java.net.Socket;

public final class RealConnection {
    public long q;
    public Socket e;
}
