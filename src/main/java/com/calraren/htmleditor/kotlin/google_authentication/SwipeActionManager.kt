package com.calraren.htmleditor.kotlin.google_authentication

import android.app.Activity

/**
 * Leaves a screen; action 3 is the back gesture, which closes it.
 */
object SwipeActionManager {
    @JvmStatic
    fun navigate(activity: Activity, action: Int) {
        // Any action value closes the screen, not only 3.
        activity.finish()
    }
}
