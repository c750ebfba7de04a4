/*
 * Turns the three nullable strings passed to onResult (email, picture URL, name) into UI updates
 * for the owner that kind selects. Kind 0 treats owner as a WebPreviewFragment and records the
 * sign-in there. Any other kind treats owner as a GoogleAuthenticationActivity and only shows
 * toasts. In both branches, a non-null email is what counts as a successful sign-in.
 */
package app.home

import android.util.Log
import android.view.View
import app.functions.ResultCallback
import com.calraren.htmleditor.kotlin.google_authentication.GoogleAuthenticationActivity

/**
 * Receives the sign-in result (email, profile picture URL, name); [kind] selects the receiving screen.
 */
class ResultHandler(val owner: Any, val kind: Int) : ResultCallback {
    override fun onResult(value: Any?, item: Any?, method: Any?): Any? {
        // Each argument is cast to String?, so a null passes through but a non-String value throws
        // ClassCastException.
        val str = value as String?
        val str2 = item as String?
        val name = method as String?
        when (kind) {
            0 -> {
                val fragment = owner as WebPreviewFragment
                // This runs before the null check, so the progress bar that action 0 of
                // WebsiteActionListener shows is hidden on success, failure or cancel alike.
                fragment.emailProgress.visibility = View.GONE
                if (str != null) {
                    fragment.updateAuthViews()
                    fragment.prefs.putString("username", name)
                    // The email saved here is what actions 3 of WebsiteActionListener later reads
                    // back as the owner of a saved website.
                    fragment.prefs.putString("email", str)
                    fragment.loadEmail(str)
                    Log.d("LOGIN_SUCCESS", "Email: $str, Name: $name")
                } else {
                    Log.d("LOGIN_FAILED", "Login Failed or Cancelled")
                }
                return null
            }
            else -> {
                val activity = owner as GoogleAuthenticationActivity
                // These toasts show only when an email arrived, so they confirm a signed-in account.
                if (str != null) {
                    android.widget.Toast.makeText(activity, "Login successful", android.widget.Toast.LENGTH_SHORT).show()
                    android.widget.Toast.makeText(activity, "Email: $str", android.widget.Toast.LENGTH_LONG).show()
                }
                if (str2 != null) {
                    android.widget.Toast.makeText(activity, "Profile Picture URL: $str2", android.widget.Toast.LENGTH_LONG).show()
                }
                if (name != null) {
                    android.widget.Toast.makeText(activity, "Name: $name", android.widget.Toast.LENGTH_LONG).show()
                }
                // This branch returns Unit, while kind 0 returns null.
                return Unit
            }
        }
    }
}
