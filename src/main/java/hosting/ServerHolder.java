package hosting;

/**
 * Keeps the Run screen's local web server so that onDestroy can stop it.
 */
public final class ServerHolder {
    public final int kind;
    public Object server;

    public ServerHolder(int kind) {
        this.kind = kind;
    }
}
