/*
 * Two lookup tables keyed by the same negative install error codes: one gives the constant name
 * and the other a readable message. The static initializer fills both through put.
 */
package app.installerrors;

import java.util.HashMap;
import java.util.Map;

/** Description and constant name of each in-app update install error code. */
public final class InstallErrorMessages {
    /**
     * These are mutable public maps. A code that is not listed, such as 0 or -1, gives null from
     * get.
     */
    public static final Map<Integer, String> messages = new HashMap<>();
    public static final Map<Integer, String> codes = new HashMap<>();

    static {
        put(-2, "ERROR_UNKNOWN", "An unknown error occurred.");
        put(-3, "ERROR_API_NOT_AVAILABLE", "The API is not available on this device.");
        put(-4, "ERROR_INVALID_REQUEST", "The request that was sent by the app is malformed.");
        put(-5, "ERROR_INSTALL_UNAVAILABLE", "The install is unavailable to this user or device.");
        put(-6, "ERROR_INSTALL_NOT_ALLOWED", "The download/install is not allowed, due to the current device state.");
        put(-7, "ERROR_DOWNLOAD_NOT_PRESENT", "The install/update has not been (fully) downloaded yet.");
        put(-8, "ERROR_INSTALL_IN_PROGRESS", "The install is already in progress and there is no UI flow to resume.");
        put(-9, "ERROR_PLAY_STORE_NOT_FOUND", "The Play Store app is either not installed or not the official version.");
        put(-10, "ERROR_APP_NOT_OWNED", "The app is not owned by any user on this device.");
        // -100 stands apart from the run from -2 to -10. Lookups use the exact key, so no code in
        // that gap has an entry.
        put(-100, "ERROR_INTERNAL_ERROR", "An internal error happened in the Play Store.");
    }

    /**
     * Writing both maps in one call keeps their key sets equal. Calling put again with an existing
     * code replaces both entries.
     */
    private static void put(int code, String name, String message) {
        codes.put(code, name);
        messages.put(code, message);
    }
}
