/*
 * Handles a click with one of ten behaviours, chosen by the action number fixed at construction,
 * all acting on the host WebPreviewFragment. Most branches first check fragment.session.network
 * and call showLoginRequired when there is no connection. The slow work is handed off: sign-in
 * runs in a coroutine on stateStore and reports to a ResultHandler of kind 0. Hosting and save
 * requests are queued on the AppUpdateHolder instance, with listeners that report back to the
 * fragment. Action 7, action 8 and every other value build the same site address from previewText
 * and then open, copy or share it.
 */
package app.home

import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AlertController.AlertParams
import callbacks.ErrorCallback
import app.core.AdRequestBuilder
import app.core.TaggedDelegate
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.appcompat.app.AlertDialog
import app.editor.ProjectCreator
import app.editor.RequestTask
import version.Handler2
import app.filebrowser.FileItemView
import app.filebrowser.ItemClickListener
import app.filebrowser.KeyListener
import app.editor.upload.ButtonClickListener
import app.editor.upload.ThemeColors
import app.editor.upload.DismissListener
import app.editor.upload.HostingRequest
import app.editor.upload.SaveRequest
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import app.projects.ProjectInfo
import state.AppStateHelper
import app.signin.credentialSignIn
import app.tasks2.DispatchRunnable
import app.project.ProjectDatabase
import updates.AppUpdateHolder
import com.calraren.htmleditor.R
import com.calraren.htmleditor.custom_views.CustomButton
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.launch

/**
 * Click handler shared by the website screen's buttons; [action] selects which button it serves.
 */
class WebsiteActionListener(val host: WebPreviewFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = host
        val action = action
        when (action) {
            // Action 0 starts sign-in with Google through Credential Manager; the result arrives
            // later in ResultHandler kind 0.
            0 -> {
                if (fragment.session.network.isConnected()) {
                    fragment.emailProgress.visibility = View.VISIBLE
                    val context = fragment.requireContext()
                    val scope = fragment.stateStore
                    val launcher = fragment.fragmentRegistry
                    val callback = ResultHandler(fragment, 0)
                    val builder = CredentialManager.create(context)
                    val serverClientId = context.getString(R.string.default_web_client_id)
                    // An empty client id throws IllegalArgumentException out of onClick, so no
                    // request is built or launched.
                    if (serverClientId.length <= 0) {
                        throw IllegalArgumentException("serverClientId should not be empty")
                    }
                    val options = ArrayList<GetSignInWithGoogleOption>()
                    // The request carries exactly one option, the sign-in-with-Google option for
                    // this client id.
                    options.add(GetSignInWithGoogleOption.Builder(serverClientId).build())
                    val request = GetCredentialRequest(options.toList())
                    // launch returns at once, so onClick finishes before credentialSignIn
                    // completes.
                    scope.launch { credentialSignIn(builder, context, request, callback) }
                } else {
                    fragment.showLoginRequired()
                }
            }
            // Action 1 queues a hosting request for the stored "website" name, then calls b on
            // FirebaseAuth and refreshes the auth views.
            1 -> {
                if (fragment.session.network.isConnected()) {
                    val str = fragment.prefs.getString("website")
                    if (fragment.session.network.isConnected()) {
                        val activity = fragment.requireActivity()
                        val listener = WebsiteLoadListener(fragment)
                        AppUpdateHolder.getInstance(activity).add(HostingRequest(AdRequestBuilder(listener), Handler2(listener, 12), str))
                    } else {
                        fragment.showLoginRequired()
                    }
                    FirebaseAuth.getInstance().b()
                    fragment.updateAuthViews()
                } else {
                    fragment.showLoginRequired()
                }
            }
            // Action 2 checks no connection; it only shows the message.
            2 -> {
                fragment.session.showMessage("You cannot host website in the Free Version.")
            }
            3 -> {
                // Action 3 saves the name typed in searchInput under the stored email; an empty
                // field gets an inline error instead, and nothing is sent.
                if (fragment.searchInput.text.toString().isNotEmpty()) {
                    // Clears any error left from an earlier empty submission.
                    fragment.searchInput.error = null
                    val str = fragment.prefs.getString("email")
                    val str2 = fragment.searchInput.text.toString()
                    if (fragment.session.network.isConnected()) {
                        val activity = fragment.requireActivity()
                        // The same ProjectCreator is wrapped as both the success receiver (tag 12)
                        // and the error receiver (tag 14) of the SaveRequest.
                        val creator = ProjectCreator(fragment, str2, 9, false)
                        AppUpdateHolder.getInstance(activity).add(SaveRequest(TaggedDelegate(creator, 12), ErrorCallback(creator, 14), str, str2))
                    } else {
                        fragment.showLoginRequired()
                    }
                } else {
                    fragment.searchInput.error = "Website name cannot be empty."
                }
            }
            // Action 4 queues the same hosting request as action 1, without the FirebaseAuth call
            // or the auth view refresh.
            4 -> {
                val str = fragment.prefs.getString("website")
                if (fragment.session.network.isConnected()) {
                    val activity = fragment.requireActivity()
                    val listener = WebsiteLoadListener(fragment)
                    AppUpdateHolder.getInstance(activity).add(HostingRequest(AdRequestBuilder(listener), Handler2(listener, 12), str))
                } else {
                    fragment.showLoginRequired()
                }
            }
            // Action 5 builds a project picker dialog and stores its views on serviceLocator
            // fields, where the ItemClickListener, KeyListener and ButtonClickListener built with
            // that manager can reach them.
            5 -> {
                if (fragment.session.network.isConnected()) {
                    val manager = fragment.serviceLocator
                    val runnable = DispatchRunnable(fragment, 10)
                    val activity = manager.activity as FragmentActivity
                    val inflate = LayoutInflater.from(activity).inflate(R.layout.file_dialog_layout, null)
                    manager.tabMediator = inflate.findViewById<LinearLayout>(R.id.fileList)
                    manager.fileNames = inflate.findViewById<TextView>(R.id.messageView)
                    manager.fragments = inflate.findViewById<LinearLayout>(R.id.footerLayout)
                    manager.fragmentsByName = inflate.findViewById<ProgressBar>(R.id.progressBar)
                    (manager.fileNames as TextView).visibility = View.GONE
                    (manager.fragmentsByName as ProgressBar).visibility = View.GONE
                    // The list depends on the premium status from extraColorValue; both casts
                    // throw if those fields hold other types.
                    val fileList = (manager.viewPager as ProjectDatabase).listProjects((manager.extraColorValue as AppStateHelper).isPremium())
                    for (e in fileList) {
                        val fileItem = FileItemView(activity)
                        fileItem.setSelected(false)
                        fileItem.setText((e as ProjectInfo).title)
                        fileItem.icon.visibility = View.GONE
                        fileItem.setOnFileClickListener(ItemClickListener(2, manager, fileItem))
                        (manager.tabMediator as LinearLayout).addView(fileItem)
                    }
                    // For an empty list, a placeholder text in the theme text colour takes the
                    // place of the file items.
                    if (fileList.isEmpty()) {
                        val textView = TextView(activity)
                        textView.setText("There are no projects available.")
                        textView.setTextSize(13.0f)
                        textView.setTextColor((manager.adapter as ThemeColors).getTextColor())
                        (manager.tabMediator as LinearLayout).addView(textView)
                    }
                    val builder = AlertDialog.Builder(activity)
                    val alert = builder.params as AlertParams
                    alert.p = inflate
                    alert.k = false
                    val dialog = builder.create()
                    // The dialog is kept on manager.projectTitle so that code holding the manager
                    // can refer to it after show.
                    manager.projectTitle = dialog
                    val decorView = dialog.window!!.decorView
                    val background = decorView.background as InsetDrawable
                    // Alpha 0 hides the window's own inset background so only the inflated layout
                    // is visible; the cast assumes the decor background is an InsetDrawable.
                    background.alpha = 0
                    dialog.setOnKeyListener(KeyListener(manager, 1))
                    // DispatchRunnable with tag 10 on the fragment runs through DismissListener
                    // when the dialog is dismissed.
                    dialog.setOnDismissListener(DismissListener(runnable))
                    dialog.show()
                    // The confirm button is stored on unsavedFlags and starts hidden;
                    // ButtonClickListener uses index 0 for confirm and 1 for cancel.
                    val button = inflate.findViewById<CustomButton>(R.id.confirmButton)
                    manager.unsavedFlags = button
                    button.setOnClickListener(ButtonClickListener(manager, 0))
                    (manager.unsavedFlags as CustomButton).visibility = View.GONE
                    inflate.findViewById<CustomButton>(R.id.cancelButton).setOnClickListener(ButtonClickListener(manager, 1))
                } else {
                    fragment.showLoginRequired()
                }
            }
            // Action 6 shows websiteProgress and queues a hosting request whose success (tag 11)
            // and error (tag 13) go to the same RequestTask.
            6 -> {
                val str = fragment.prefs.getString("website")
                if (fragment.session.network.isConnected()) {
                    fragment.websiteProgress.visibility = View.VISIBLE
                    val activity = fragment.requireActivity()
                    val task = RequestTask(fragment, str, 8, false)
                    AppUpdateHolder.getInstance(activity).add(HostingRequest(TaggedDelegate(task, 11), ErrorCallback(task, 13), str))
                } else {
                    fragment.showLoginRequired()
                }
            }
            // Actions 7, 8 and the default all form the address as the fixed base plus
            // previewText, so previewText "mysite" gives the base followed by "mysite".
            7 -> {
                val session = fragment.session
                val sb = StringBuilder()
                sb.append("https://pages.webhost.example/")
                sb.append(fragment.previewText.text.toString())
                // The VIEW intent is started from session.activity, so whichever installed app
                // handles the URI opens it.
                val intent = Intent("android.intent.action.VIEW", Uri.parse(sb.toString()))
                session.activity.startActivity(intent)
            }
            8 -> {
                val session = fragment.session
                val sb = StringBuilder()
                sb.append("https://pages.webhost.example/")
                sb.append(fragment.previewText.text.toString())
                session.copyToClipboard(sb.toString())
            }
            else -> {
                val fragment2 = host
                val session = fragment2.session
                val sb = StringBuilder()
                sb.append("https://pages.webhost.example/")
                sb.append(fragment2.previewText.text.toString())
                session.shareText(sb.toString(), "Share the website link using")
            }
        }
    }
}
