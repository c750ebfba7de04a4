/*
 * Gives back-press handling whose behaviour is chosen by an integer kind and an untyped target,
 * which each branch casts to the type it expects. The (target, kind) constructor enables the
 * callback at once. The FragmentManager constructor sets kind 1 but leaves it disabled. Kinds with
 * no branch in handleOnBackPressed, such as 1, make a back press do nothing. confirmExit builds
 * the shared message dialog used by kinds 2 and 6.
 */
package app.signin

import android.app.Activity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.core.AdRequestBuilder
import app.filebrowser.ItemClickListener
import com.calraren.htmleditor.HomeActivity
import com.calraren.htmleditor.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.i

class CallbackRegistry : OnBackPressedCallback {

    /**
     * This is a separate field that only records the value passed to the superclass. Assigning it
     * later does not change the enabled state held by OnBackPressedCallback.
     */
    @JvmField
    var enabled = false
    var callback: i? = null
    var target: Any? = null
    val listeners = CopyOnWriteArrayList<Any>()
    var kind = 0

    constructor(enabled: Boolean) : super(enabled) {
        this.enabled = enabled
    }

    constructor(activity: FragmentManager) : this(false) {
        kind = 1
        target = activity
    }

    constructor(target: Any?, kind: Int) : this(true) {
        this.kind = kind
        this.target = target
    }

    /**
     * Back press: kind 2 asks before leaving a running quiz, kind 4 goes back to the home tab
     * before leaving the home screen, kind 6 asks before leaving the code editor.
     */
    override fun handleOnBackPressed() {
        when (kind) {
            // A target that is not an Activity throws ClassCastException here. Confirming closes
            // the dialog before finishing the activity.
            2 -> confirmExit(target as Activity, "Do you want to quit the quiz?") { dialog ->
                dialog.cancel()
                (target as Activity).finish()
            }
            4 -> {
                val activity = target as HomeActivity
                // The !== check compares references, so only the exact homeFragment instance lets
                // the press finish the activity. From any other tab, the first press switches tabs
                // and a second press finishes.
                if (activity.selectedFragment !== activity.homeFragment) {
                    activity.bottomNav.setSelectedItemId(R.id.item_code)
                } else {
                    activity.finish()
                }
            }
            6 -> {
                val navigator = target as AdRequestBuilder
                // This lambda does not cancel the dialog itself. It passes the dialog to
                // ItemClickListener with code 6 and calls onClick with a null view.
                confirmExit(navigator.activity as Activity, "Do you want to leave the editor? Unsaved changes will be lost.") { dialog ->
                    ItemClickListener(6, navigator, dialog).onClick(null)
                }
            }
        }
    }

    private fun confirmExit(activity: Activity, message: String, onConfirm: (AlertDialog) -> Unit) {
        // Each call inflates a fresh view and creates a new dialog. The !! on each findViewById
        // throws NullPointerException if the layout lacks that id.
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_exit, null)
        view.findViewById<TextView>(R.id.confirm_exit_message)!!.text = message
        val dialog = AlertDialog.Builder(activity).setView(view).create()
        view.findViewById<Button>(R.id.confirm_exit_cancel)!!.setOnClickListener { dialog.cancel() }
        // The OK button does not close the dialog by itself. onConfirm receives the dialog and
        // decides what happens to it.
        view.findViewById<Button>(R.id.confirm_exit_ok)!!.setOnClickListener { onConfirm(dialog) }
        dialog.show()
    }
}
