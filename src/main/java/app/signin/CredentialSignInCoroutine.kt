/*
 * Performs Google sign-in through CredentialManager, then signs in to FirebaseAuth with the
 * returned ID token, in two variants. Both suspend on getCredential and accept only a
 * CustomCredential of the Google ID token type. Both parse that credential with
 * GoogleIdTokenCredential.createFrom and await signInWithCredential. credentialSignIn reports
 * every handled outcome to the ResultHandler, passing three nulls on failure.
 * credentialSignInWithLauncher calls it only for a signed-in, non-anonymous user; otherwise it
 * prints stack traces or, when no credential exists, launches an account-adding intent.
 */
package app.signin

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.CredentialManager
import app.home.ResultHandler
import com.calraren.htmleditor.kotlin.google_authentication.GoogleAuthenticationActivity
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

suspend fun CoroutineScope.credentialSignIn(signInOptionsBuilder: CredentialManager, context: Context, credentialRequest: GetCredentialRequest, callback: ResultHandler) {
    // Only the four exception types below are caught. Any other, including coroutine cancellation,
    // leaves the function without calling callback.
    try {
        // getCredential suspends until the user picks an account or the request fails. A failure
        // arrives as one of the exceptions caught below.
        val result: GetCredentialResponse = signInOptionsBuilder.getCredential(context, credentialRequest)

            if (result.credential is CustomCredential) {
                if (result.credential.type ==
                    "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                        // createFrom parses the credential's data Bundle. A
                        // GoogleIdTokenParsingException it throws is caught below and reported as
                        // three nulls.
                        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(result.credential.data)

                        val googleIdToken = googleIdTokenCredential.idToken

                        // The second argument is the access token. Passing null makes Firebase
                        // rely on the ID token alone.
                        val authCredential = GoogleAuthProvider.getCredential(googleIdToken, null)

                        // Sign in to Firebase with using the token
                        val authResult = FirebaseAuth.getInstance().signInWithCredential(authCredential).await()

                        val user = authResult.user
                        if (user != null) {
                            // photoUrl is a Uri and is converted to String. Email, photo and name
                            // may each still be null even for a signed-in user.
                            callback.onResult(user.email, user.photoUrl?.toString(), user.displayName)
                        } else {
                            callback.onResult(null,null,null)
                        }

                    } else {
                        // Catch any unrecognized credential type here.
                        callback.onResult(null,null,null)
                    }
            } else {
                // Catch any unrecognized credential type here.
                callback.onResult(null,null,null)
            }
    } catch (e: NoCredentialException) {
        // NoCredentialException is a subclass of GetCredentialException, so it must be caught
        // first. Here it is reported without printing a stack trace.
        callback.onResult(null,null,null)
    } catch (e: GetCredentialException) {
        e.printStackTrace()
        callback.onResult(null,null,null)
    } catch (e: GoogleIdTokenParsingException) {
        e.printStackTrace()
        callback.onResult(null,null,null)
    } catch (e: FirebaseException) {
        e.printStackTrace()
        callback.onResult(null,null,null)
    }
}

// Without a stored Google account, opens the system screen for adding one.
suspend fun CoroutineScope.credentialSignInWithLauncher(signInOptionsBuilder: CredentialManager, activity: GoogleAuthenticationActivity, credentialRequest: GetCredentialRequest, launcher: ActivityResultLauncher<Intent>?, callback: ResultHandler) {
    try {
        val result: GetCredentialResponse = signInOptionsBuilder.getCredential(activity, credentialRequest)

        // Both conditions are tested together. A credential that fails either one ends the
        // function without calling callback.
        if (result.credential is CustomCredential && result.credential.type ==
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
            val googleIdToken = GoogleIdTokenCredential.createFrom(result.credential.data).idToken

            val authCredential = GoogleAuthProvider.getCredential(googleIdToken, null)

            // Sign in to Firebase with using the token
            val firebaseAuth = FirebaseAuth.getInstance()
            val user = firebaseAuth.signInWithCredential(authCredential).await().user
            // Null users and anonymous users are skipped, so callback runs only for a real
            // account.
            if (user != null && !user.isAnonymous) {
                callback.onResult(user.email, user.photoUrl?.toString(), user.displayName)
            }
        }
    } catch (e: NoCredentialException) {
        if (launcher != null) {
            // The add-account settings action carries an account_types extra that limits the
            // offered account types to com.google.
            val intent = Intent("android.settings.ADD_ACCOUNT_SETTINGS")
            intent.putExtra("account_types", arrayOf("com.google"))
            // The result comes back through the callback the launcher was registered with, not
            // through this function. A null launcher makes this case silent.
            launcher.launch(intent)
        }
    } catch (e: GetCredentialException) {
        // The remaining failures only print their stack trace, and callback is never called for
        // them.
        e.printStackTrace()
    } catch (e: GoogleIdTokenParsingException) {
        e.printStackTrace()
    } catch (e: FirebaseException) {
        e.printStackTrace()
    }
}
