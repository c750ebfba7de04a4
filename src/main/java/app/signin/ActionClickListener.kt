/*
 * Handles a click by picking one of three sign-in actions from the action code fixed at
 * construction. Code 1 clears the stored credential state through CredentialManager. Code 0 builds
 * a Google sign-in credential request and hands it to credentialSignInWithLauncher on the
 * activity's coroutine scope. Any other value shows a toast saying whether FirebaseAuth currently
 * has a signed-in user. The activity supplies the context, the coroutine scope and the target for
 * the ResultHandler.
 */
package app.signin

import android.view.View
import android.widget.Toast
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.ClearCredentialException
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import app.home.ResultHandler
import com.calraren.htmleditor.kotlin.google_authentication.GoogleAuthenticationActivity
import com.google.firebase.auth.FirebaseAuth
import java.util.concurrent.Executor
import kotlinx.coroutines.launch

class ActionClickListener(val activity: GoogleAuthenticationActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            1 -> {
                val context = activity.activity
                // The Executor runs the callback at once on whatever thread CredentialManager
                // delivers it on, with no switch to the main thread.
                CredentialManager.create(context).clearCredentialStateAsync(
                    ClearCredentialStateRequest(),
                    null,
                    Executor { it.run() },
                    object : CredentialManagerCallback<Void?, ClearCredentialException> {
                        override fun onResult(result: Void?) {
                        }

                        override fun onError(e: ClearCredentialException) {
                        }
                    }
                )
            }
            0 -> activity.coroutineScope.launch {
                val context = activity.activity
                val scope = activity.coroutineScope
                val launcher: ActivityResultLauncher<Intent>? = null
                // The ResultHandler built with code 1 receives the email, photo URL and display
                // name only after Firebase sign-in succeeds with a non-anonymous user.
                val callback = ResultHandler(activity, 1)
                val signInOptionsBuilder = CredentialManager.create(context)
                // The server client id is read from a string resource. If it is empty, require
                // throws IllegalArgumentException before any request is built.
                val serverClientId = context.getString(2131951737)
                require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
                val credentialRequest = GetCredentialRequest.Builder()
                    .addCredentialOption(GetSignInWithGoogleOption.Builder(serverClientId).build())
                    .build()
                // The sign-in runs in a second coroutine on the same scope, so this outer
                // coroutine finishes without waiting for it.
                scope.launch {
                    credentialSignInWithLauncher(signInOptionsBuilder, context, credentialRequest, launcher, callback)
                }
            }
            else -> {
                val context = activity.activity
                // The toast text is literally "true" or "false".
                Toast.makeText(context, "${FirebaseAuth.getInstance().currentUser != null}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
