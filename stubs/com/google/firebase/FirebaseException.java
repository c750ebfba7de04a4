// Stand-in for the Firebase FirebaseException: the base of the errors Firebase reports.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
