// Stand-in for the Google ID GoogleIdTokenParsingException: a credential's data bundle holds no readable ID token.
package com.google.android.libraries.identity.googleid;

public class GoogleIdTokenParsingException extends Exception {
    public GoogleIdTokenParsingException(String message) {
        super(message);
    }
}
