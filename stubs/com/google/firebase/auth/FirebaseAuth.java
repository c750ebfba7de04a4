// Stand-in for Firebase Auth: nobody is signed in, and signing in fails, unless the system property
// signin.account names a local account: a Google credential whose ID token is that account's email then
// signs it in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import recaptcha.RecaptchaEnterpriseClient;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    // The current user, as the app reads it directly; null while signed out.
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
        String account = System.getProperty("signin.account");
        if (account == null || account.isEmpty() || !account.equals(credential.idToken)) {
            // This fails with IllegalStateException, unlike Firebase, whose sign-in failures are
            // FirebaseException subclasses such as FirebaseAuthException.
            return Tasks.forException(new IllegalStateException("Firebase sign-in is not available."));
        }
        FirebaseUser user = new LocalUser(account);
        f = user;
        return Tasks.forResult(() -> user);
    }

    // The account that signin.account names; its display name is the email's local part.
    private static final class LocalUser extends FirebaseUser {
        private final String email;

        LocalUser(String email) {
            this.email = email;
        }

        @Override
        public String getEmail() {
            return email;
        }

        @Override
        public String getDisplayName() {
            return email.split("@")[0];
        }

        @Override
        public android.net.Uri getPhotoUrl() {
            return null;
        }

        @Override
        public boolean isAnonymous() {
            return false;
        }
    }

    public void signOut() {
        f = null;
    }

    // The obfuscated signOut.
    public void b() {
        signOut();
    }
}
