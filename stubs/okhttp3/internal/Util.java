// Stand-in for okhttp3.internal.Util: only the obfuscated socket helper that copied okhttp code names; it does nothing.
package okhttp3.internal;

import java.net.Socket;

public final class Util {
    private Util() {
    }

    public static void d(Socket socket) {
    }
}
