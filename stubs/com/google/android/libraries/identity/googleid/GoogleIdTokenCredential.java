// Stand-in for the Google ID GoogleIdTokenCredential: the ID token read back from a credential's data bundle.
package com.google.android.libraries.identity.googleid;

import android.os.Bundle;

public final class GoogleIdTokenCredential {
    public static final String TYPE_GOOGLE_ID_TOKEN_CREDENTIAL =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";
    private static final String KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN";

    private final String idToken;

    private GoogleIdTokenCredential(String idToken) {
        this.idToken = idToken;
    }

    /**
     * Only the ID token is read here, while the library also reads the account id and profile
     * fields such as the display name.
     */
    public static GoogleIdTokenCredential createFrom(Bundle data) throws GoogleIdTokenParsingException {
        String idToken = data.getString(KEY_ID_TOKEN);
        if (idToken == null) {
            throw new GoogleIdTokenParsingException("The bundle holds no Google ID token.");
        }
        return new GoogleIdTokenCredential(idToken);
    }

    public String getIdToken() {
        return idToken;
    }
}
