/*
 * One class plays many small roles, and the integer kind picked by each constructor decides what
 * target holds and which methods make sense. Each interface method casts target to the one type
 * its role expects, so calling a method on an instance built for another role fails with a
 * ClassCastException. The roles are: ContentInfo wrapper (kind 3), app-compat menu callbacks over
 * an AppCompatDelegateImpl or a Toolbar (kind 24), bottom navigation, Retrofit callbacks for a
 * RecyclerViewActivity, JSON result handling, a LinkedHashMap filled by putAll, a BitSet wrapped
 * in ScrollListener, and a string prefix for PlayCore logging.
 */
package app.core

import android.app.Application
import android.content.ClipData
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.B_2
import androidx.work.impl.WorkDatabase
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.calraren.htmleditor.HomeActivity
import com.calraren.htmleditor.R
import com.calraren.htmleditor.features.code_projects.ViewCodeProjectActivity
import com.calraren.htmleditor.features.quick_code_editor.QuickCodeEditorActivity
import com.calraren.htmleditor.features.recyclerview.RecyclerViewActivity
import com.calraren.htmleditor.features.view_source_code.ViewSourceActivity
import com.google.android.gms.common.api.internal.BackgroundDetector
import com.google.android.gms.internal.firebase_auth_api.zze
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.BitSet
import java.util.IllegalFormatException
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import compat.ContentInfoSource
import listeners.ResultListener
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.app.AppCompatDelegateImpl
import helpers.AppStateHelper
import app.dispatch.ScrollListener
import app.work.ResponseRunnable
import app.tasks2.DispatchRunnable
import app.tasks.ComponentContainer
import controllers.TrackerController
import controllers.NetworkController
import controllers.StorageController
import network.NetworkStateTracker
import executors.SerialExecutorProvider
import executors.TaskExecutor
import app.editor.ProjectCreator
import app.editor.RequestTask
import com.google.firebase.FirebaseApp
import token.TokenRefresher
import token.RefreshTask
import refresh.TokenRefreshRunnable
import lists.ListFactory
import navigation.HomeNavigationListener

// Multi-purpose delegate; what it does and what [target] holds depend on [kind].
class TaggedDelegate private constructor(val kind: Int, @JvmField var target: Any?) : Callback<Any?>,
	ContentInfoSource, ResultListener, MenuPresenter.Callback, MenuBuilder.Callback {
	/**
	 * Same as the primary constructor with the arguments swapped, so callers can pass target
	 * first.
	 */
	constructor(target: Any?, kind: Int) : this(kind, target)
	
	/**
	 * The Byte parameter only tells this overload apart from the single-argument ScrollListener
	 * one; its value is ignored.
	 */
	constructor(holder: ScrollListener, marker: Byte) : this(21, holder.target as zzco)

	/**
	 * Kind 9 gets the insertion-ordered map that putAll writes into, 14 a HashMap with initial
	 * capacity 32, 10 an asynchronous Handler on the main looper, and 22 keeps a null target.
	 * Every other kind gets a ConcurrentHashMap.
	 */
	constructor(kind: Int) : this(kind, null) {
		when (kind) {
			9 -> this.target = LinkedHashMap<Any?, Any?>()
			14 -> this.target = HashMap<Any?, Any?>(32)
			10 -> this.target = Handler.createAsync(Looper.getMainLooper())
			22 -> {}
			else -> {
				this.target = ConcurrentHashMap<Any?, Any?>()
				val atomicInteger = AtomicInteger(0)
			}
		}
	}

	/**
	 * Kind 1: the target becomes a log prefix such as "UID: [10123]  PID: [456] Split", which
	 * logInfo puts in front of every message.
	 */
	constructor(tag: String) :
			this(
				1, "UID: [" + android.os.Process.myUid() +
						"]  PID: [" + android.os.Process.myPid() + "] " + tag
			)

	/**
	 * Kind 15 shares the holder's BitSet rather than copying it; copy is the method that clones.
	 */
	constructor(holder: ScrollListener) : this(15, holder.target as BitSet)

	constructor(workDatabase: WorkDatabase) : this(17, workDatabase)

	/**
	 * Kind 20 wraps the EditText in a ProjectCreator, which onResult later casts to and reports
	 * to.
	 */
	constructor(text: EditText) : this(20, ProjectCreator(text))

	constructor(activity: ViewCodeProjectActivity, uri: Uri)
			: this(18, uri)

	/**
	 * Kind 13: the target becomes a list of eight controllers built from the container's trackers.
	 * The network state tracker feeds four entries: two TrackerControllers with different numbers,
	 * a NetworkController and a StorageController. The eighth entry is built separately from the
	 * system ConnectivityManager.
	 */
	constructor(trackers: ComponentContainer) : this(13, null) {
		val chargingTracker = trackers.batteryChargingTracker as TaskExecutor
		val batteryTracker = trackers.batteryNotLowTracker as SerialExecutorProvider
		
		val storageTracker = trackers.storageNotLowTracker as TaskExecutor
		val networkTracker = trackers.networkStateTracker as TaskExecutor
		val context = trackers.context as Context
		
		this.target = ListFactory.arrayListOf(
			TrackerController(chargingTracker, 0),
			TrackerController(batteryTracker),
			TrackerController(storageTracker, 4),
			TrackerController(networkTracker, 2),
			TrackerController(networkTracker, 3),
			NetworkController(networkTracker),
			StorageController(networkTracker),
			NetworkStateTracker(context.getSystemService("connectivity") as ConnectivityManager)
		)
	}

	/**
	 * Kind 5: builds a TokenRefresher for the given FirebaseApp, and checks twice that the app is
	 * not deleted before using it.
	 */
	constructor(app: FirebaseApp) : this(5, null) {
		app.checkNotDeleted()
		val tokenRefresher = TokenRefresher()
		TokenRefresher.logger.e("Initializing TokenRefresher")
		val thread = HandlerThread("TokenRefresher", 10)
		// The thread has to be started before its looper is read, because HandlerThread.getLooper
		// returns null for a thread that is not alive.
		thread.start()
		val looper = thread.looper
		tokenRefresher.handler = zze(looper)
		app.checkNotDeleted()
		val name = app.name
		tokenRefresher.refreshRunnable = TokenRefreshRunnable(tokenRefresher, name)
		this.target = tokenRefresher
		BackgroundDetector.b(app.context.applicationContext as Application)
		// The RefreshTask holds this delegate, so the listener registered here reaches the
		// refresher through target.
		BackgroundDetector.e.a(RefreshTask(this, 0))
	}
	
	constructor(info: ContentInfo) : this(3, info)

	/**
	 * getClip, getFlags, getSource and getWrapped serve kind 3 and read straight from the wrapped
	 * ContentInfo.
	 */
	override fun getClip(): ClipData? {
		return (this.target as ContentInfo).clip
	}

	/**
	 * When a submenu closes, the panel is looked up by the root menu, because panels own root
	 * menus and not their submenus.
	 */
	override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
		var closedMenu = menu
		val rootMenu = closedMenu.getRootMenu()
		val isSubMenu = rootMenu !== closedMenu
		if (isSubMenu) {
			closedMenu = rootMenu
		}
		val delegate = this.target as AppCompatDelegateImpl
		val panels = delegate.panels
		// A null panels array counts as empty, so the loop does not run and nothing is closed.
		val length = panels?.size ?: 0
		var panelHolder: AppCompatDelegateImpl.PanelFeatureState? = null
		var index = 0
		while (true) {
			if (index >= length) {
				break
			}
			val candidate = panels!![index]
			if (candidate != null && candidate.menu === closedMenu) {
				panelHolder = candidate
				break
			} else {
				index++
			}
		}
		if (panelHolder != null) {
			// For a submenu the panel-closed callback gets the root menu, and the panel is then
			// always closed fully, whatever allMenusAreClosing says.
			if (isSubMenu) {
				delegate.callOnPanelClosed(panelHolder.featureId, panelHolder, rootMenu)
				delegate.closePanel(panelHolder, true)
				return
			}
			delegate.closePanel(panelHolder, allMenusAreClosing)
		}
	}

	override fun getFlags(): Int {
		return (this.target as ContentInfo).flags
	}

	/**
	 * Handles bottom navigation taps for kinds other than 24 and always returns false, so the
	 * selection is always reported as not handled.
	 */
	override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
		when (this.kind) {
			24 -> {
				(this.target as Toolbar).javaClass
			}

			else -> {
				val listener = (this.target as BottomNavigationView).e
				if (listener != null) {
					val navigationListener = listener as HomeNavigationListener
					val activity = navigationListener.activity
					val itemId = item.itemId
					// The tapped item's view gets a 500 ms pulse animation; the lookup may find no
					// view, and then the animation is skipped.
					val view = activity.bottomNav.findViewById<View?>(itemId)
					if (view != null)
						YoYo.with(Techniques.Pulse).duration(500)
							.playOn(view)
					// An item id that matches none of these branches leaves pendingFragment at its
					// previous value.
					if (itemId == R.id.item_code) {
						activity.pendingFragment = activity.homeFragment
					} else if (itemId == R.id.item_dashboard) {
						activity.pendingFragment = activity.searchFragment
					} else if (itemId == R.id.item_files) {
						activity.pendingFragment = activity.tasksFragment
					} else if (itemId == R.id.item_learn) {
						activity.pendingFragment = activity.learnFragment
					} else if (itemId == R.id.item_more) {
						activity.pendingFragment = activity.websiteFragment
					}

					// The fragment is only switched when a target exists and differs from the one
					// already selected, so tapping the current tab does nothing.
					if (activity.pendingFragment != null && activity.pendingFragment !== activity.selectedFragment)
						activity.showFragment(activity.pendingFragment)
				}
			}
		}
		return false
	}

	override fun getWrapped(): ContentInfo {
		return this.target as ContentInfo 
	}

	/**
	 * Only kind 24 reacts. While the toolbar's overflow menu is showing nothing is done; otherwise
	 * every entry of the toolbar's provider collection is visited.
	 */
	override fun onMenuModeChange(menu: MenuBuilder) {
		val kind = this.kind
		if (kind == 24) {
			val toolbar = this.target as Toolbar
			val actionMenuView1 = toolbar.a
			val ownerCallbacks2 = actionMenuView1.I
			if (ownerCallbacks2 == null || !ownerCallbacks2.isOverflowMenuShowing()) {
				val providers = toolbar.V.c.iterator()
				while (providers.hasNext()) {
					val provider = providers.next() as B_2
					provider.a.s()
				}
			}
		}
	}

	override fun getSource(): Int {
		return (this.target as ContentInfo).source
	}

	/**
	 * Only a root menu is forwarded to the window callback, and only when the delegate has an
	 * action bar and is not destroyed. The return value is always true.
	 */
	override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
		if (subMenu === subMenu.getRootMenu()) {
			val delegate = this.target as AppCompatDelegateImpl
			if (delegate.hasActionBar) {
				val callback = delegate.window.getCallback()
				if (callback != null && !delegate.isDestroyed)
					callback.onMenuOpened(108, subMenu)
			}
		}
		return true
	}

	/**
	 * Clones the BitSet, so the new ScrollListener's bits change independently of this one.
	 */
	fun copy(): ScrollListener {
		return ScrollListener((this.target as BitSet).clone() as BitSet, 19)
	}

	/**
	 * Kind 9 only. Nulls are stored as null. Primitive arrays are boxed element by element, so an
	 * IntArray of 1 and 2 becomes an Array<Int> of 1 and 2. Any other type, Short and Char
	 * included, throws, and entries stored earlier in the loop stay in the map.
	 */
	fun putAll(values: HashMap<String, Any?>) {
		for ((key, v) in values) {
			val map = this.target as LinkedHashMap<String, Any?>
			var value: Any? = v

			if (value != null) {
				val cls = value::class
				// Primitives, strings and their boxed arrays are stored as they are
				val storedAsIs = cls == Boolean::class ||
						cls == Byte::class ||
						cls == Int::class ||
						cls == Long::class ||
						cls == Float::class ||
						cls == Double::class ||
						cls == String::class ||
						cls == Array<Boolean>::class ||
						cls == Array<Byte>::class ||
						cls == Array<Int>::class ||
						cls == Array<Long>::class ||
						cls == Array<Float>::class ||
						cls == Array<Double>::class ||
						cls == Array<String>::class
				if (!storedAsIs) {
					// Primitive arrays are converted to boxed arrays
					if (cls == BooleanArray::class) {
						val booleans = value as BooleanArray
						value = Array(booleans.size) { booleans[it] }
					} else if (cls == ByteArray::class) {
						val bytes = value as ByteArray
						value = Array(bytes.size) { bytes[it] }
					} else if (cls == IntArray::class) {
						val ints = value as IntArray
						value = Array(ints.size) { ints[it] }
					} else if (cls == LongArray::class) {
						val longs = value as LongArray
						value = Array(longs.size) { longs[it] }
					} else if (cls == FloatArray::class) {
						val floats = value as FloatArray
						value = Array(floats.size) { floats[it] }
					} else if (cls == DoubleArray::class) {
						val doubles = value as DoubleArray
						value = Array(doubles.size) { doubles[it] }
					} else {
						throw IllegalArgumentException("Key " + key + " has invalid type " + cls)
					}
				}
			}

			map[key] = value
		}
	}

	/**
	 * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. On
	 * IOException it returns "{}", an empty JSON object.
	 */
	fun readAsset(fileName: String): String {
		try {
			val activityCntxt = (this.target as QuickCodeEditorActivity).assets
			val open: InputStream = activityCntxt.open(fileName)
			val bArr = ByteArray(open.available())
			val read = open.read(bArr)
			open.close()
			return String(bArr, StandardCharsets.UTF_8)
		} catch (e: IOException) {
			e.printStackTrace()
			return "{}"
		}
	}

	/**
	 * Logs only when PlayCore logging is enabled at that level, with the kind 1 string prefix as
	 * the tag.
	 */
	fun logInfo(message: String, vararg objArr: Any?) {
		if (Log.isLoggable("PlayCore", 4)) {
			Log.i("PlayCore", formatMessage(this.target as String, message, *objArr))
		}
	}

	/**
	 * Any transport failure posts a DispatchRunnable to the activity's UI thread.
	 */
	override fun onFailure(call: Call<Any?>, error: Throwable) {
		val runnable = DispatchRunnable(this, 7)
		(this.target as RecyclerViewActivity).runOnUiThread(runnable)
	}

	/**
	 * Only a successful response with a non-null body reaches the UI thread; other responses are
	 * dropped silently.
	 */
	override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
		if (response.isSuccessful) {
			val body = response.body()
			if (body != null) {
				val runnable = ResponseRunnable(5, this, response)
				(this.target as RecyclerViewActivity).runOnUiThread(runnable)
			}
		}
	}

	/**
	 * Kind 4 fills a ViewSourceActivity, kind 11 reports a website deletion through a RequestTask,
	 * and any other kind reports to a ProjectCreator.
	 */
	override fun onResult(result: String?) {
		val kind = this.kind
		if (kind != 4) {
			if (kind != 11) {
				val creator = this.target as ProjectCreator
				try {
					// A null result becomes an empty string, which JSONObject rejects. That error,
					// and a missing "status" or "message" key, end up in the "Invalid JSON
					// response" branch.
					val response = JSONObject(result ?: "")
					if (response.getString("status") == "success") {
						creator.showSuccess(response.getString("message"))
					} else {
						creator.showError(response.getString("message"))
					}
				} catch (e: JSONException) {
					creator.showError("Invalid JSON response")
					Log.e("UserWebsiteHandler", "JSON parse error: " + e.message)
				}
			} else {
				val task = this.target as RequestTask
				try {
					Log.d("UserWebsiteHandler", "Response: $result")
					val response = JSONObject(result ?: "")
					if (response.getString("status") == "success") {
						task.showSuccess("Website deleted successfully.")
					} else {
						task.showError(response.getString("message"))
					}
					return
				} catch (e: JSONException) {
					task.showError("Invalid JSON response")
					Log.e("UserWebsiteHandler", "JSON parse error: " + e.message)
				}
			}
		} else {
			val activity = this.target as ViewSourceActivity
			activity.progressBar.visibility = 8
			activity.sourceTitle = result
			// The editor and the action layout are shown for a non-empty result; an empty one
			// shows editorLayout instead.
			val formatted = AppStateHelper.format(result)
			activity.aceEditor.text = formatted

			if (result!!.isNotEmpty()) {
				activity.aceEditor.visibility = 0
				activity.actionLayout.visibility = 0
			} else {
				activity.editorLayout.visibility = 0
			}
		}
	}

	/**
	 * Only kind 3 gets the ContentInfoCompat form; other kinds use the default Object string.
	 */
	override fun toString(): String {
		return if (this.kind != 3) super.toString() else "ContentInfoCompat{" + this.target + "}"
	}

	companion object {
		@JvmStatic
		fun create(): ScrollListener {
			return ScrollListener(BitSet(), 19)
		}

		@JvmStatic
		fun formatMessage(tag: String, message: String, vararg objArr: Any?): String {
			var formatted: String = message
			if (objArr.isNotEmpty()) {
				try {
					formatted = String.format(Locale.US, formatted, *objArr)
				} catch (e1: IllegalFormatException) {
					Log.e("PlayCore", "Unable to format $formatted", e1)
					formatted += " [" + TextUtils.join(", ", objArr) + "]"
				}
			}
			return "$tag : $formatted"
		}
	}
}
