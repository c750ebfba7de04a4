/*
 * Routes many unrelated framework and library callbacks through one class: each instance pairs an
 * integer kind with a target object, and the constructor used decides both. Every callback casts
 * target to the type it needs, so an instance only works for the callbacks whose cast matches its
 * target. Callbacks with more than one behavior (activity results, Volley errors, window insets)
 * switch on kind. The companion keeps a single Storage-backed instance built from the application
 * context.
 */
package app.dispatch

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.auth.FirebaseAuthException
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import app.core.TaggedDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.credentials.CredentialManagerCallback
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import app.editor.upload.ProjectCallback
import app.editor.StartupConfig
import androidx.recyclerview.widget.AdapterHelper
import androidx.core.view.accessibility.AccessibilityViewCommand
import android.view.accessibility.AccessibilityNodeInfo
import androidx.credentials.exceptions.ClearCredentialException
import app.home.WebPreviewFragment
import javax.inject.Provider
import androidx.appcompat.view.menu.MenuBuilder
import app.core.MenuController
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.view.menu.CascadingMenuPopup
import androidx.appcompat.view.menu.MenuPresenter
import com.android.volley.VolleyError
import com.android.volley.Response
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import managers.ManagerContext
import service.ClientProvider
import app.core.AdRequestBuilder
import version.Handler2
import app.website.WebsiteCallback
import androidx.appcompat.widget.MenuItemHoverListener
import prefs.PreferenceHelper
import com.google.android.gms.auth.api.signin.internal.Storage
import com.android.billingclient.api.ProxyBillingActivityV2
import com.calraren.htmleditor.features.photo_to_code.PhotoToCodeActivity
import com.calraren.htmleditor.kotlin.google_authentication.GoogleAuthenticationActivity
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.internal.E_2
import com.google.android.gms.internal.ads.zzapn
import com.google.android.gms.internal.ads.zzaps
import com.google.android.gms.internal.ads.zzbzp
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.FirebaseAuth
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.util.ArrayList
import java.util.BitSet
import java.util.HashSet
import java.util.Objects
import org.json.JSONException

/**
 * Each override casts target without checking its type, so the caller must pair every registration
 * with an instance whose target fits that callback's cast.
 */
class ScrollListener : OnApplyWindowInsetsListener, Provider<Any?>, ActivityResultCallback<Any?>, AdapterHelper.Callback,
    ContentInfoCompat.BuilderCompat, AccessibilityViewCommand,
    Continuation<RecaptchaTasksClient, Task<String>>, zzapn, Response.ErrorListener, WebsiteCallback,
    CredentialManagerCallback<Void?, ClearCredentialException>, Observer<LifecycleOwner?>, MenuPresenter.Callback, MenuItemHoverListener {

    companion object {
        /**
         * Holds the shared instance created by getInstance; it is public and writable, so code
         * outside the lock can still replace it.
         */
        var instance: ScrollListener? = null

        /**
         * Takes the class lock on every call and creates the instance only when none exists yet.
         * It passes the application context so the shared instance does not keep the caller's
         * context alive.
         */
        fun getInstance(context: Context): ScrollListener {
            val applicationContext = context.applicationContext
            synchronized(ScrollListener::class.java) {
                var current = instance
                if (current == null) {
                    current = ScrollListener(applicationContext)
                    instance = current
                }
                return current
            }
        }
    }

    /**
     * Chooses the branch in onActivityResult, onErrorResponse and onApplyWindowInsets; the
     * constructors here set 0, 4, 7 or 10, and the other two set whatever value the caller passes
     * in.
     */
    val kind: Int
    /**
     * Exposed as a plain field for Java callers; its runtime type depends on the constructor, and
     * each callback casts it to the type it expects.
     */
    @JvmField var target: Any? = null

    /**
     * Leaves target null, so only methods that never read target, such as the stubs returning null
     * or false, can run on this instance.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 0: `target` is the sign-in Storage, loaded before any key is read.
     */
    constructor(context: Context) {
        kind = 0
        val preferenceStorage = Storage.getInstance(context)
        target = preferenceStorage
        preferenceStorage.load()
        // An empty or missing account id skips the lookup, so the object is still built with a
        // loaded Storage.
        val accountId = preferenceStorage.getString("defaultGoogleSignInAccount")
        if (!TextUtils.isEmpty(accountId)) {
            // Looks up the stored options under a key that is specific to this account.
            val storedSignInOptions = preferenceStorage.getString(Storage.keyFor("googleSignInOptions", accountId))
            if (storedSignInOptions != null) {
                try {
                    // The parsed options are not kept, and a JSONException is swallowed, so
                    // malformed stored options never stop construction.
                    GoogleSignInOptions.u(storedSignInOptions)
                } catch (e: JSONException) {
                }
            }
        }
    }

    /**
     * Kind 4: the in-app update component; as in UpdateComponent, its provider hands out the
     * update service client.
     */
    constructor(manager: ManagerContext) {
        kind = 4
        target = ClientProvider(manager)
    }

    constructor() {
        // Passes this object to the AdapterHelper as its callback.
        kind = 10
        target = AdapterHelper(this)
    }

    constructor(data: ClipData, kind: Int) {
        // The integer parameter becomes the ContentInfo source, not this.kind, which is always 7.
        // setExtras, setLinkUri, setFlags and build all forward to this builder.
        this.kind = 7
        target = ContentInfo.Builder(data, kind)
    }

    // Builds the registry for app update install status listeners.
    override fun get(): Any? {
        // The target must be an AdRequestBuilder whose instance is a ManagerContext, or the cast
        // throws before anything is built.
        val context = ((this.target as AdRequestBuilder).instance as ManagerContext).context
        val logPrefix = "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] "
        val plus = logPrefix.plus("AppUpdateListenerRegistry")
        // This filter matches the install-status broadcast action of the update library.
        val installFilter = IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
        val adapterListeners: MutableSet<Any> = HashSet()
        context.applicationContext
        // Each call returns a new, empty HashSet, so no two callers share a registry.
        return adapterListeners
    }

    override fun zza(zzaps: zzaps) {
        // Passes the ad event unchanged to the target, which must be a zzbzp.
        val adListener = this.target as zzbzp
        adListener.zzd(zzaps)
    }

    /**
     * The range includes both ends, so 'a'..'c' sets bits 97, 98 and 99. If from is after to the
     * range is empty and nothing is set. A non-ASCII character stops the loop, and the characters
     * added before it stay set.
     */
    fun addRange(from: Char, to: Char) {
        for (ch in from..to) {
            addChar(ch)
        }
    }

    /**
     * Holds both this object's monitor and the storage lock, so no other write through the Storage
     * can interleave. apply() commits asynchronously, so the cleared state may not be on disk when
     * this returns.
     */
    @Synchronized
    fun clear() {
        // Only valid when target is the Storage set by the Context constructor.
        val storage = this.target as Storage
        val lock = storage.lock
        lock.lock()
        try {
            storage.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    override fun onError(e: ClearCredentialException) {
        // The target must be the GoogleAuthenticationActivity, which serves as the toast context.
        // This pairs with onResult, which handles success.
        Toast.makeText(this.target as GoogleAuthenticationActivity, "Logout failed.", Toast.LENGTH_SHORT).show()
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        // Passes the closing menu to the delegate held as target.
        val panelDelegate = this.target as AppCompatDelegateImpl
        panelDelegate.checkCloseActionMenu(menu)
    }

    override fun perform(view: View): Boolean {
        // The new index comes from the pager passed in, but the page change is applied to the
        // pager held by the target's content. For example, current item 3 asks for item 2.
        val viewPager2 = view as ViewPager2
        val currentItem = viewPager2.currentItem
        val pager = (this.target as StartupConfig).content as ViewPager2
        if (pager.G) {
            pager.c(currentItem - 1, true)
        }
        // Returns true even when the G check blocks the page change.
        return true
    }

    override fun build(): TaggedDelegate {
        // Builds the platform ContentInfo from the builder set by the (ClipData, Int) constructor
        // and wraps it in a TaggedDelegate.
        val build = (this.target as ContentInfo.Builder).build()
        return TaggedDelegate(build)
    }

    override fun onActivityResult(obj: Any?) {
        when (this.kind) {
            // Kind 5 takes an image picked in PhotoToCodeActivity and opens the cropper on it.
            5 -> {
                val payload = obj as ActivityResult
                val activity: Activity = this.target as PhotoToCodeActivity
                try {
                    // A result without an Intent or a URI throws here, and the catch below turns
                    // that into the "No image selected." message.
                    val uri = payload.data.data

                    val options = CropImageOptions()

                    // Turns the crop guidelines on and validates the options before they are sent.
                    options.mode = CropImageView.Guidelines.ON
                    options.validate()

                    options.validate()

                    val intent2 = Intent()
                    intent2.setClass(activity, CropImageActivity::class.java)
                    val bundle = Bundle()
                    // CropImageActivity reads the source URI and the options from this bundle,
                    // which is stored under its own extra key.
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)

                    intent2.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                    // The crop result returns to the activity's onActivityResult with request code
                    // 203.
                    activity.startActivityForResult(intent2, 203)
                } catch (e: Exception) {
                    val messageHelper = PreferenceHelper(
                        activity
                    )

                    messageHelper.showMessage(1, "No image selected.")
                }
            }

            // Kind 21 delivers an IntentSender result to the fragment that launched it. Launch
            // records are consumed in order, oldest first.
            21 -> {
                val payload = obj as ActivityResult
                val manager = this.target as FragmentManager

                val intentSenderState = manager.C.pollFirst() as FragmentManager.LaunchedFragmentInfo?
                if (intentSenderState == null) {
                    Log.w("FragmentManager", "No IntentSenders were started for $this")
                } else {
                    val store = manager.c
                    val who = intentSenderState.a
                    // Finds the fragment by its stored who id. If that fragment has since gone,
                    // the result is logged and dropped.
                    val fragmentStateManager = store.findByWho(who)
                    if (fragmentStateManager == null) {
                        Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
                    } else {
                        val resultCode = payload.resultCode
                        fragmentStateManager.x(intentSenderState.b, resultCode, payload.data)
                    }
                }
            }

            else -> {
                val payload = obj as ActivityResult
                val billingActivity = this.target as ProxyBillingActivityV2
                val intent = payload.data
                // The billing response code is read from the returned Intent, not taken from the
                // activity result code.
                val responseCode = zze.zzf(intent, "ProxyBillingActivityV2").a
                val resultReceiver = billingActivity.L
                // The result receiver is optional. When it is absent, the response code is not
                // sent anywhere.
                resultReceiver?.send(responseCode, intent?.extras)
                val resultCode = payload.resultCode
                // Logs when either code shows failure, for example RESULT_CANCELED, or a non-zero
                // billing code even with RESULT_OK.
                if (resultCode != Activity.RESULT_OK || responseCode != 0) {
                    zze.zzl(
                        "ProxyBillingActivityV2",
                        "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode
                    )
                }
                // The proxy activity closes in every case, whether the result was a success or a
                // failure.
                billingActivity.finish()
            }
        }
    }

    override fun setExtras(bundle: Bundle?) {
        val builder = this.target as ContentInfo.Builder
        builder.setExtras(bundle)
    }

    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItemImpl?) {
        // Cancels only the pending callbacks posted with this menu as their token, which is how
        // onItemHoverEnter schedules them.
        val menuController = this.target as MenuController
        menuController.handler.removeCallbacksAndMessages(menu)
    }

    override fun onErrorResponse(volleyError: VolleyError) {
        // Both branches build the same message. Kind 14 sends it to a WebsiteCallback target; any
        // other kind expects a ScrollListener target, whose own onWebsiteError then needs a
        // WebPreviewFragment target.
        when (this.kind) {
            14 -> {
                val message = "Volley error: " + volleyError.message
                val callback = this.target as WebsiteCallback
                callback.onWebsiteError(message)
            }

            else -> {
                val message = "Volley error: " + volleyError.message
                val listener = this.target as ScrollListener
                listener.onWebsiteError(message)
            }
        }
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val panelDelegate = this.target as AppCompatDelegateImpl
        // The window callback can be null, and then the menu-opened notice, with feature id 108,
        // is skipped.
        val callback = panelDelegate.window.callback
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        // Returns true in every case, including when no callback was notified.
        return true
    }

    /**
     * The parameter holds the found website. It is saved under "website" and the layouts switch to
     * the content view, the reverse of what onWebsiteError does.
     */
    override fun onWebsiteFound(email: String) {
        val webPreviewFragment = this.target as WebPreviewFragment
        webPreviewFragment.searchInput.setText(email)
        webPreviewFragment.prefs.putString("website", email)
        webPreviewFragment.websiteLayout.visibility = View.GONE
        webPreviewFragment.emptyStateLayout.visibility = View.VISIBLE
        webPreviewFragment.contentLayout.visibility = View.VISIBLE

        Log.d("App", "User's website: $email")
    }

    override fun onApplyWindowInsets(view: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (this.kind) {
            // Kind 2 passes insets through a CoordinatorLayout, but only when they differ from the
            // last insets it stored.
            2 -> {
                val coordinatorLayout = this.target as CoordinatorLayout
                var result = insets
                if (!Objects.equals(coordinatorLayout.C_3, insets)) {
                    coordinatorLayout.C_3 = insets
                    // D is true when the top system-window inset is above zero.
                    val hasInsets = insets.getSystemWindowInsetTop() > 0
                    coordinatorLayout.D = hasInsets
                    // Drawing is skipped only when there is no top inset and no background to
                    // paint.
                    coordinatorLayout.setWillNotDraw(!hasInsets && coordinatorLayout.background == null)
                    val impl = insets.impl

                    // Consumed insets are not passed to the children, but the layout is still
                    // requested below.
                    if (!impl.isConsumed()) {
                        val childCount = coordinatorLayout.childCount
                        var index = 0
                        while (true) {
                            if (index < childCount) {
                                val childView = coordinatorLayout.getChildAt(index)
                                val animators = ViewCompat.entries
                                // Only children that fit system windows and have a Behavior
                                // receive the insets, in child order. The loop stops as soon as a
                                // Behavior consumes them, so later children get nothing.
                                if (childView.fitsSystemWindows) {
                                    val layoutParams = childView.layoutParams as CoordinatorLayout.LayoutParams
                                    val behavior = layoutParams.behavior
                                    if (behavior != null) {
                                        result = (behavior as CoordinatorLayout.Behavior<View>).onApplyWindowInsets(coordinatorLayout, childView, result)
                                        if (result.isConsumed) break
                                    }
                                }
                                index++
                            } else {
                                break
                            }
                        }
                    }
                    coordinatorLayout.requestLayout()
                }
                // Returns the insets unchanged when they match the stored ones; otherwise it
                // returns whatever the children's Behaviors left.
                return result
            }

            else -> {
                // The other kinds swap the bottom sheet's edge-to-edge callback for one built from
                // the new insets.
                val sheetDialog = this.target as BottomSheetDialog
                val previous = sheetDialog.edgeCallback
                if (previous != null) {
                    // Removes the old callback from the behavior's list W first, so at most one
                    // edge callback from this dialog stays registered.
                    sheetDialog.behavior.W.remove(previous)
                }
                val edgeCallback = BottomSheetDialog.EdgeToEdgeCallback(sheetDialog.sheetView, insets)
                sheetDialog.edgeCallback = edgeCallback
                edgeCallback.attach(sheetDialog.window)
                val bottomSheetBehavior = sheetDialog.behavior
                val current = sheetDialog.edgeCallback
                val arrayList = bottomSheetBehavior.W
                // The contains check keeps the new callback from being added to W twice.
                if (!arrayList.contains(current)) {
                    arrayList.add(current)
                }
                // The insets are returned unconsumed, so the views below still receive them.
                return insets
            }
        }
    }

    override fun setLinkUri(uri: Uri?) {
        val builder = this.target as ContentInfo.Builder
        builder.setLinkUri(uri)
    }

    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItemImpl?) {
        val menuController = this.target as MenuController
        val handler = menuController.handler
        // Cancels every pending callback on the handler, not only this menu's, so one hover action
        // never overlaps another.
        handler.removeCallbacksAndMessages(null)
        val arrayList = menuController.entries

        var index = -1
        for (position in arrayList.indices) {
            if (menu === (arrayList[position] as CascadingMenuPopup.CascadingMenuInfo).menu) {
                index = position
                break
            }
        }
        // A menu that is not in the controller's entries gets no delayed action.
        if (index == -1) {
            return
        }
        val nextIndex = index + 1
        // For a menu at index 0 of two entries, the entry at index 1 is the one that closes. For
        // the last entry there is none, and only the submenu step can run.
        val nextEntry = if (nextIndex < arrayList.size) arrayList[nextIndex] as CascadingMenuPopup.CascadingMenuInfo else null
        // The next menu of the cascade closes, and an enabled item with a submenu opens it.
        val selection = Runnable {
            nextEntry?.menu?.close()
            if (item != null && item.isEnabled && item.hasSubMenu()) menu.performIdentifierAction(item.itemId, 4)
        }
        // The 200 ms delay gives onItemHoverExit time to cancel the callback through the menu
        // token.
        val uptimeMillis = SystemClock.uptimeMillis() + 200
        menuController.handler.postAtTime(selection, menu, uptimeMillis)
    }

    override fun onChanged(value: LifecycleOwner?) {
        if (value != null) {
            val dialogFragment = this.target as DialogFragment
            // Acts only when q0 is set and a non-null owner arrives. A view that already has a
            // parent is rejected, and the content view is set only when u0 exists.
            if (dialogFragment.q0) {
                val view = dialogFragment.O()
                if (view!!.parent != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                } else if (dialogFragment.u0 != null) {
                    if (FragmentManager.H(3)) {
                        Log.d(
                            "FragmentManager",
                            "DialogFragment $this setting the content view on ${dialogFragment.u0}"
                        )
                    }
                    dialogFragment.u0.setContentView(view)
                }
            }
        }
    }

    override fun onWebsiteError(string: String) {
        val webPreviewFragment = this.target as WebPreviewFragment
        // Fills the search box with the text before the first "@" of the saved email, or with the
        // whole string if it has none.
        webPreviewFragment.searchInput.setText(webPreviewFragment.prefs.getString("email").split("@")[0])
        // Clears the stored website and marks it inactive, then shows the website layout and hides
        // the others.
        webPreviewFragment.prefs.putBoolean("is_website_active", false)
        webPreviewFragment.prefs.putString("website", "")
        webPreviewFragment.websiteLayout.visibility = View.VISIBLE
        webPreviewFragment.emptyStateLayout.visibility = View.GONE
        webPreviewFragment.contentLayout.visibility = View.GONE

        Log.e("App", "Error: $string")
    }

    /**
     * Reached when clearing credentials succeeds; the target must be the
     * GoogleAuthenticationActivity used for the toast.
     */
    override fun onResult(result: Void?) {

        // below line is for sign out our user from our app.
        FirebaseAuth.getInstance().b()

        Toast.makeText(
            this.target as GoogleAuthenticationActivity,
            "Logout successfully.",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun setFlags(flags: Int) {
        val builder = this.target as ContentInfo.Builder
        builder.setFlags(flags)
    }

    fun addChar(c: Char) {
        // Only codes 0 to 127 can be set. A wider character throws before the BitSet is touched,
        // while 'A' sets bit 65.
        if (c.code > 0x7f) {
            throw IllegalArgumentException("Can only match ASCII characters")
        }
        // This needs a BitSet target, which only the (target, kind) constructor can supply.
        val bitSet = this.target as BitSet
        bitSet.set(c.code)
    }

    fun createNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? {
        // Stub that always returns null.
        return null
    }

    fun dispatchUpdate(update: AdapterHelper.UpdateOp) {
        // Commands 1, 2, 4 and 8 go to X, a0, b0 and Z on B, each with positionStart and
        // itemCount. Any other command is ignored. For example, cmd 4 with start 3 and count 2
        // calls b0(3, 2).
        val cmd = update.cmd

        val recyclerView = this.target as RecyclerView
        if (cmd != 1) {
            if (cmd != 2) {
                if (cmd != 4) {
                    if (cmd != 8) {
                        return
                    }
                    recyclerView.B.Z(update.positionStart, update.itemCount)
                    return
                }
                recyclerView.B.b0(update.positionStart, update.itemCount)
                return
            }
            recyclerView.B.a0(update.positionStart, update.itemCount)
            return
        }
        recyclerView.B.X(update.positionStart, update.itemCount)
    }

    fun findFocus(focus: Int): AccessibilityNodeInfo? {
        // Stub that always returns null.
        return null
    }

    override fun then(task: Task<RecaptchaTasksClient>): Task<String> {
        // On success, runs the RecaptchaAction held in target through the client that was fetched.
        if (task.isSuccessful) {
            val result = task.result
            return result.executeTask(this.target as RecaptchaAction)
        }
        val exception = task.exception
        E_2.i(exception)
        // A FirebaseAuthException is logged and turned into an empty result so the chain goes on.
        // Any other failure is passed on as a failed task.
        return if (exception is FirebaseAuthException) {
            if (Log.isLoggable("RecaptchaHandler", 4)) {
                Log.i(
                    "RecaptchaHandler",
                    "Ignoring error related to fetching recaptcha config - ${exception.message}"
                )
            }
            Tasks.forResult("")
        } else {
            Tasks.forException(exception!!)
        }
    }

    fun findViewHolder(position: Int): RecyclerView.ViewHolder? {
        val recyclerView = this.target as RecyclerView
        // Walks the children through e using its u count and t lookup, and skips holders that are
        // missing or invalid.
        val childCount = recyclerView.e.u()
        var found: RecyclerView.ViewHolder? = null

        for (index in 0 until childCount) {
            val childAt = recyclerView.e.t(index)
            val viewHolder = RecyclerView.J(childAt)
            if (viewHolder != null) {
                if (!viewHolder.isInvalid()) {
                    if (viewHolder.position == position) {
                        // A match whose view is not in e.d ends the search at once. A match whose
                        // view is in that list is only remembered while the search goes on.
                        if (!(recyclerView.e.d as ArrayList<*>).contains(viewHolder.itemView)) {
                            found = viewHolder
                            break
                        } else {
                            found = viewHolder
                        }
                    }
                }
            }
        }
        // A holder whose view is in e.d is never returned. If matches at child 2 (in the list) and
        // child 5 (not in it) exist, child 5's holder is returned; if only child 2 matches, the
        // result is null.
        return if (found != null && !(recyclerView.e.d as ArrayList<*>).contains(found.itemView)) {
            found
        } else {
            null
        }
    }

    fun isOnline(): Boolean {
        val connMgr = (this.target as Activity).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, and then the result is false.
        val networkInfo = connMgr.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    fun markViewHoldersUpdated(positionStart: Int, itemCount: Int) {
        val recyclerView = this.target as RecyclerView
        val childCount =
            recyclerView.e.u()
        // The range includes positionStart but not positionEnd: start 3 with count 2 marks
        // positions 3 and 4.
        val positionEnd = itemCount + positionStart

        for (index in 0 until childCount) {
            val childAt = recyclerView.e.t(index)
            val viewHolder = RecyclerView.J(childAt)
            // Holders flagged to be ignored are left alone. Matching children get flags 2 and
            // 1024, and their layout params have insets marked dirty.
            if (viewHolder != null && !viewHolder.shouldIgnore()) {
                val position = viewHolder.position
                if (position >= positionStart && position < positionEnd) {
                    viewHolder.addFlags(2)
                    viewHolder.addFlags(1024)
                    (childAt.layoutParams as RecyclerView.LayoutParams).insetsDirty = true
                }
            }
        }
        val recycler = recyclerView.b
        val arrayList = recycler.cachedViews
        // Goes through the cache from the end, so recycling an entry does not shift the entries
        // not yet visited. Matching cached holders are flagged and recycled.
        for (index in arrayList.size - 1 downTo 0) {
            val viewHolder2 = arrayList[index] as RecyclerView.ViewHolder?
            if (viewHolder2 != null) {
                val position = viewHolder2.position
                if (position >= positionStart && position < positionEnd) {
                    viewHolder2.addFlags(2)
                    recycler.recycleCachedViewAt(index)
                }
            }
        }
        // Sets y0 after all holders are updated.
        recyclerView.y0 = true
    }

    fun offsetPositionsForAdd(positionStart: Int, itemCount: Int) {
        val recyclerView = this.target as RecyclerView
        val childCount = recyclerView.e.u()

        for (index in 0 until childCount) {

            val viewHolder = RecyclerView.J(recyclerView.e.t(index))
            // Each non-ignored child holder at or after positionStart moves up by itemCount.
            // Adding 2 at position 5 turns 7 into 9 and leaves 4 as it is.
            if (viewHolder != null && !viewHolder.shouldIgnore() && viewHolder.position >= positionStart) {
                viewHolder.offsetPosition(itemCount, false)
                // Sets the f flag on u0 whenever any child's position is shifted.
                recyclerView.u0.f = true
            }
        }
        val arrayList = recyclerView.b.cachedViews
        val size = arrayList.size
        for (index in 0 until size) {
            val viewHolder2 = arrayList[index] as RecyclerView.ViewHolder?
            if (viewHolder2 != null && viewHolder2.position >= positionStart) {
                // Cached holders shift by the same amount, but with true as the second argument,
                // unlike child holders.
                viewHolder2.offsetPosition(itemCount, true)
            }
        }
        recyclerView.requestLayout()
        // Asks for a new layout and sets x0 once all positions are shifted.
        recyclerView.x0 = true
    }

    fun offsetPositionsForMove(from: Int, to: Int) {
        val recyclerView = this.target as RecyclerView
        val childCount = recyclerView.e.u()
        var cacheOffset = -1
        val start: Int
        val end: Int
        val offset: Int
        // Moving from 2 to 5 covers positions 2 to 5. Position 2 shifts by +3 to become 5, and 3
        // to 5 each shift by -1. Moving from 5 to 2 shifts 5 by -3 and positions 2 to 4 by +1.
        if (from < to) {
            start = from
            end = to
            offset = -1
        } else {
            end = from
            start = to
            offset = 1
        }
        for (index in 0 until childCount) {
            val childAt = recyclerView.e.t(index)
            val viewHolder = RecyclerView.J(childAt)
            // Unlike the add and update methods, this loop does not skip holders flagged to be
            // ignored.
            if (viewHolder != null) {
                val position = viewHolder.position
                if (position >= start && position <= end) {
                    if (position == from) {
                        viewHolder.offsetPosition(to - from, false)
                    } else {
                        viewHolder.offsetPosition(offset, false)
                    }
                    recyclerView.u0.f = true
                }
            }
        }
        val recycler = recyclerView.b
        val cacheStart: Int
        val cacheEnd: Int
        // Recomputes the same range and offset for the cached holders: -1 when moving forward, +1
        // when moving back.
        if (from < to) {
            cacheStart = from
            cacheEnd = to
        } else {
            cacheEnd = from
            cacheStart = to
            cacheOffset = 1
        }
        val arrayList = recycler.cachedViews
        val size = arrayList.size
        var index = 0
        while (index < size) {
            val viewHolder2 = arrayList[index] as RecyclerView.ViewHolder?
            if (viewHolder2 != null) {
                val position = viewHolder2.position
                if (position >= cacheStart && position <= cacheEnd) {
                    if (position == from) {
                        viewHolder2.offsetPosition(to - from, false)
                    } else {
                        viewHolder2.offsetPosition(cacheOffset, false)
                    }
                }
            }
            index++
        }
        recyclerView.requestLayout()
        // As after an add, it asks for a new layout and sets x0.
        recyclerView.x0 = true
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        // Stub that always returns false, so no action is reported as handled.
        return false
    }
}
