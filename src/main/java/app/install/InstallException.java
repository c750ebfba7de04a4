/*
 * ApiException for install errors; the int constructor builds a Status whose message reads
 * "Install Error(code): description", with the description looked up in two maps keyed by the
 * code.
 */
package app.install;

import app.installerrors.InstallErrorMessages;
import app.text.StringUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Locale;

public final class InstallException extends ApiException {

    public InstallException(int errorCode) {
        super(new Status(errorCode, String.format(Locale.getDefault(), "Install Error(%d): %s", new Object[]{Integer.valueOf(errorCode), errorDescription(errorCode)}), null, null));
        // The check can only come after super, so the Status for a zero code is already built when
        // the constructor throws.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    public InstallException(Status status) {
        super(status);
    }

    private static String errorDescription(int errorCode) {
        Integer key = Integer.valueOf(errorCode);
        // Both maps must hold the code; otherwise the description is empty, e.g. code -100 gives
        // "Install Error(-100): ".
        if (!InstallErrorMessages.messages.containsKey(key) || !InstallErrorMessages.codes.containsKey(key)) {
            return "";
        }
        String str = (String) InstallErrorMessages.messages.get(key);
        String str2 = (String) InstallErrorMessages.codes.get(key);
        // Joins the message with the code's name from codes, which becomes the anchor of a
        // reference link in parentheses.
        return StringUtils.concat(str, " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#", str2, ")");
    }
}
