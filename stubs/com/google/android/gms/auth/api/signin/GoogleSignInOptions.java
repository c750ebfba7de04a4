// Stand-in for the Google Sign-In GoogleSignInOptions: u reads stored options back from JSON.
package com.google.android.gms.auth.api.signin;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions {
    private final JSONObject json;

    private GoogleSignInOptions(JSONObject json) {
        this.json = json;
    }

    // Empty input gives null; malformed input throws.
    public static GoogleSignInOptions u(String jsonString) throws JSONException {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        return new GoogleSignInOptions(new JSONObject(jsonString));
    }
}
