package com.calraren.htmleditor.kotlin.google_authentication

import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.signin.ActionClickListener
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope

/**
 * Sign-in actions of the Google authentication screen, run through the screen's
 * [ActionClickListener]: 0 signs in, 1 clears the stored credentials, 2 shows the signed-in state.
 */
class GoogleAuthenticationHelper(val activity: GoogleAuthenticationActivity, val scope: CoroutineScope) {

    fun signIn(launcher: ActivityResultLauncher<IntentSenderRequest>) {
        ActionClickListener(activity, 0).onClick(activity.buttonGoogleLogin)
    }

    /**
     * Clears the screen's stored credentials, then the Firebase user, then confirms with a toast.
     */
    fun signOut() {
        ActionClickListener(activity, 1).onClick(activity.buttonGoogleLogout)
        FirebaseAuth.getInstance().signOut()
        Toast.makeText(activity, "Logout successfully.", Toast.LENGTH_SHORT).show()
    }

    fun checkSignInState() {
        ActionClickListener(activity, 2).onClick(activity.buttonGoogleCheck)
    }

    /** A result from the system screen means an account may have been added, so sign-in runs again. */
    fun handleSignInResult(data: Intent?) {
        // A null intent, as when the user backs out, leaves sign-in alone instead of retrying it.
        if (data != null) {
            ActionClickListener(activity, 0).onClick(activity.buttonGoogleLogin)
        }
    }
}
