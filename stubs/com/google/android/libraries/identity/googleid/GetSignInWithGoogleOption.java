// Stand-in for the Google ID GetSignInWithGoogleOption: asks Credential Manager for a Google ID token for a server client id.
package com.google.android.libraries.identity.googleid;

import android.os.Bundle;

import androidx.credentials.CredentialOption;

public final class GetSignInWithGoogleOption extends CredentialOption {
    private static final String KEY_SERVER_CLIENT_ID =
            "com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID";

    private GetSignInWithGoogleOption(String serverClientId) {
        super(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data(serverClientId), data(serverClientId),
                false, true);
    }

    /**
     * Only the server client id goes into the bundle, while the library's builder can also add a
     * nonce and a hosted-domain filter.
     */
    private static Bundle data(String serverClientId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SERVER_CLIENT_ID, serverClientId);
        return bundle;
    }

    public static final class Builder {
        private final String serverClientId;

        public Builder(String serverClientId) {
            if (serverClientId == null || serverClientId.isEmpty()) {
                throw new IllegalArgumentException("serverClientId should not be empty");
            }
            this.serverClientId = serverClientId;
        }

        public GetSignInWithGoogleOption build() {
            return new GetSignInWithGoogleOption(serverClientId);
        }
    }
}
