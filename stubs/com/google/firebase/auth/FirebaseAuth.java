// Stand-in for Firebase Auth: nobody is ever signed in, and signing in fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import recaptcha.RecaptchaEnterpriseClient;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    // The current user, as the app reads it directly; always null here.
    public FirebaseUser f;
    // The app (a) and the reCAPTCHA Enterprise client that copied fallback code caches here (j, the
    // app's renamed copy of that client); Firebase is never set up, so a stays null.
    public FirebaseApp a;
    public RecaptchaEnterpriseClient j;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new IllegalStateException("Firebase sign-in is not available."));
    }

    public void signOut() {
        f = null;
    }

    // The obfuscated signOut.
    public void b() {
        signOut();
    }
}
