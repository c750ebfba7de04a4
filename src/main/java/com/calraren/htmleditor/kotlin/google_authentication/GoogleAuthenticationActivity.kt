/*
 * Sets up a screen where the user signs in to Google, signs out, or checks whether they are signed
 * in. Each button click builds a new GoogleAuthenticationHelper from the activity and one
 * main-thread coroutine scope that all the helpers share. Sign-in opens an intent-sender launcher,
 * and its result goes to another new helper's handleSignInResult. A saved subscription flag hides
 * the remove-ads button, and the back button is routed through SwipeActionManager.
 */
package com.calraren.htmleditor.kotlin.google_authentication

import theme.ThemeApplier

import state.AppStateHelper

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.calraren.htmleditor.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class GoogleAuthenticationActivity : AppCompatActivity() {

    lateinit var buttonGoogleLogin: Button
    lateinit var buttonGoogleLogout: Button
    lateinit var buttonGoogleCheck: Button
    /**
     * Holds this activity so the back-press callback object, where this means the callback, can
     * still pass the activity on.
     */
    lateinit var activity: GoogleAuthenticationActivity
    lateinit var coroutineScope: CoroutineScope
    lateinit var signInLauncher: ActivityResultLauncher<IntentSenderRequest>

    companion object {
        // Turned into the string "0" as the preference default, so a user with no saved flag
        // counts as not subscribed.
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        AppStateHelper(this).initialize()
        setContentView(R.layout.activity_google_authentication)
        g.n_2.l()
        val actionBar = supportActionBar
        window
        actionBar?.apply { ThemeApplier(this@GoogleAuthenticationActivity).applyTheme(this, false) }

        // Screen title
        val titleTextView = findViewById<TextView>(R.id.title)
        titleTextView.text = "Google Authentication"



        val sharedPreferences = getSharedPreferences("MyUserPrefs", MODE_PRIVATE)
        val savedValue = sharedPreferences.getString("subscribed_or_not", DEFAULT_VALUE.toString())

        // Hide the remove-ads button for subscribed users
        val remove_ads = findViewById<ImageButton>(R.id.remove_ads)
        // Only the exact string "1" hides the button; a missing value or any other value leaves it
        // showing.
        if (savedValue == "1"){
            remove_ads.visibility = View.GONE
        }


        // Initialize variables
        activity = this
        // Runs on Dispatchers.Main, so helper coroutines started from this scope can update views.
        coroutineScope = CoroutineScope(Dispatchers.Main)

// Initialize sign-in launcher
        signInLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            GoogleAuthenticationHelper(activity, coroutineScope).handleSignInResult(result.data)
        }

// Initialize buttons
        buttonGoogleLogin = findViewById(R.id.button_google_login)
        buttonGoogleLogout = findViewById(R.id.button_google_logout)
        buttonGoogleCheck = findViewById(R.id.button_google_user_check)

// Set up click listeners
        buttonGoogleLogin.setOnClickListener {
            // Passes signInLauncher so the helper can launch the sign-in intent and have its
            // result arrive in the callback above.
            GoogleAuthenticationHelper(activity, coroutineScope).signIn(signInLauncher)
        }

        buttonGoogleLogout.setOnClickListener {
            GoogleAuthenticationHelper(activity, coroutineScope).signOut()
        }

        buttonGoogleCheck.setOnClickListener {
            GoogleAuthenticationHelper(activity, coroutineScope).checkSignInState()
        }


        // If back button is pressed
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                SwipeActionManager.navigate(activity, 3)
            }
        })

    }
}
