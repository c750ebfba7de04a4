package app.ads;

/**
 * Receives named app events carrying a data string.
 */
public interface AppEventListener {
    // Called when an App event occurs.
    void onAppEvent(String name, String data);
}
