/*
 * Declares a single no-argument creation callback, which ProfileInstallerLogger implements with an
 * empty body.
 */
package app.editor3;

public interface CreateCallback {
    void onCreate();
}
