/*
 * Runs one of many unrelated small jobs, chosen by an integer code and applied to a single target
 * object, so that one Runnable type can be posted to handlers, executors or views for many screens
 * and widgets. The run method casts the target to the type that its code expects and then acts on
 * it. Most jobs update views or editor settings. Others dispatch lifecycle events, report emoji
 * font loading or hand work on to further runnables. The connection-pool job is the only one that
 * loops, and it holds the calling thread until it returns.
 */
package app.tasks2

import app.selrevio.template.TemplateCallback
import app.core.LearnRunnable
import app.core.TaggedDelegate
import app.editor.EditorActions
import app.home.WebPreviewFragment
import app.preview.MediaPreviewFragment
import app.solver.IntOps
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import androidx.core.graphics.TypefaceCompatUtil
import codetasks.EditorTask
import codetasks.PreviewFilesRunnable
import androidx.core.content.ContextCompat
import errors.SelectorException
import executors.TaskQueue
import androidx.core.os.TraceCompat
import androidx.core.graphics.TypefaceCompat
import app.work.ResponseRunnable
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Job
import androidx.emoji2.text.MetadataListReader
import storage.FileStorageHelper
import selector.SelectorRequest
import com.google.android.material.sidesheet.SideSheetBehavior.StateSettlingTracker
import support.SortComparator
import tutorial.TtsProgressListener

import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.util.Pair
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.lifecycle.ProcessLifecycleOwner

import com.calraren.htmleditor.MainActivity
import com.calraren.htmleditor.code_editor.CodeEditorActivity
import com.calraren.htmleditor.features.faq_chatbot.FAQActivity
import com.calraren.htmleditor.features.quick_code_editor.QuickCodeEditorActivity
import com.calraren.htmleditor.features.recyclerview.RecyclerViewActivity
import com.calraren.htmleditor.features.view_source_code.ViewSourceActivity
import com.calraren.htmleditor.quiz.QuizActivity
import com.calraren.htmleditor.settings.settings.AppSettingsActivity
import com.calraren.htmleditor.subscriptions.SubscriptionActivity
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.susmit.aceeditor.AceEditor

import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

import okhttp3.internal.Util
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RealConnectionPool

import org.json.JSONArray
import org.json.JSONException

/**
 * The target's type must match the kind. A mismatched pair fails with ClassCastException when run
 * executes, not when the object is built.
 */
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        // Each branch handles one kind. Any kind without its own branch, including a negative one,
        // falls to the final else and treats the target as a StateSettlingTracker.
        when (kind) {
            0 -> (target as ClearTextEndIconDelegate).setIconVisible(true)
            1 -> {
                val delegate = target as DropdownMenuEndIconDelegate
                // Reads whether the dropdown popup is currently showing, then uses that one value
                // for both the icon state and the delegate's own flag, so the two stay in step.
                val showing = delegate.dropdownView.isPopupShowing
                delegate.updateDropdownIcon(showing)
                delegate.popupShowing = showing
            }
            2 -> (target as TextInputLayout).d.requestLayout()
            3 -> {
                val activity = target as FAQActivity
                // Passes the index of the last chat message: with 5 messages this is 4, and an
                // empty list gives -1.
                activity.chatList.d0(activity.chatMessages.size - 1)
            }
            4 -> {
                val task = target as EditorTask
                (task.executor as TaskQueue).enqueue(TemplateCallback(task, 5))
            }
            5 -> {
                val activity = target as QuickCodeEditorActivity
                val menu = activity.menuController
                // The menu controller's editor is pointed at the activity's code editor first, so
                // every setting below reaches the same AceEditor the activity later fills.
                menu.editor = activity.codeEditor
                val storage = menu.storageHelper as FileStorageHelper
                (menu.editor as AceEditor).setSoftWrap(storage.getBoolean("settings_editor_softwrap"))
                (menu.editor as AceEditor).setAutoComplete(storage.getBoolean("settings_editor_autocomplete"))
                (menu.editor as AceEditor).setEnableSnippets(storage.getBoolean("settings_editor_enablesnippets"))
                val nameMap = HashMap<String, AceEditor.Theme>()
                // Builds a lookup from enum constant name to Theme. A stored theme string that
                // matches no constant name yields null from the map.
                for (theme in AceEditor.Theme.values()) nameMap[theme.name] = theme
                (menu.editor as AceEditor).setTheme(
                    nameMap[storage.getString("settings_editor_theme").let { if (it.isNullOrEmpty()) "IDLE_FINGERS" else it }]
                )
                (menu.editor as AceEditor).setFontSize(
                    storage.getString("settings_editor_fontsize").let { if (it.isNullOrEmpty()) "14" else it }.toInt()
                )
                (menu.editor as AceEditor).setMode(AceEditor.Mode.HTML)
                // This HTML mode and processed empty text come before the sample step below, which
                // sets the mode and text on the same editor again.
                val content = (menu.stateHelper as state.AppStateHelper).processTemplate("")
                (menu.editor as AceEditor).setText(content)
                (menu.editor as AceEditor).loadUrl(
                    "javascript:(function() { document.querySelector('.ace_text-input').click();" +
                        "document.querySelector('.ace_text-input').focus();})()"
                )
                // Load the sample for the selected file type; HTML starts empty.
                var sample = ""
                // Defaults keep the HTML mode with an empty sample when activeEditorType is not 1,
                // 2 or 3.
                var editorMode = AceEditor.Mode.HTML
                when (activity.activeEditorType) {
                    1 -> {
                        sample = activity.premiumManager.helper.readAssetText("sample_javascript_file/script.js")
                        editorMode = AceEditor.Mode.JavaScript
                    }
                    2 -> {
                        sample = activity.premiumManager.helper.readAssetText("sample_json_file/sample.json")
                        editorMode = AceEditor.Mode.JSON
                    }
                    3 -> {
                        sample = activity.premiumManager.helper.readAssetText("sample_markdown_file/sample.md")
                        editorMode = AceEditor.Mode.Markdown
                    }
                }
                // Runs after the switch so the mode always matches the sample that was loaded. For
                // example, type 2 gives JSON mode with sample.json's text.
                activity.codeEditor.setMode(editorMode)
                activity.codeEditor.setText(activity.premiumManager.processTemplate(sample))
                // The run button is shown only once the editor holds its processed text.
                activity.runButton.visibility = View.VISIBLE
            }
            // Hides the progress bar with GONE, so it takes no layout space.
            6 -> (target as RecyclerViewActivity).progressBar.visibility = View.GONE
            7 -> {
                // This target is a TaggedDelegate that wraps the activity, unlike kind 6, where
                // the activity itself is the target.
                val activity = (target as TaggedDelegate).target as RecyclerViewActivity
                activity.progressBar.visibility = View.GONE
                activity.errorView.setText("Failed to fetch data")
                activity.errorView.visibility = View.VISIBLE
            }
            8 -> {
                val activity = target as ViewSourceActivity
                activity.aceEditor.setFontSize(activity.editorFontSize.toInt())
                // The double-bang throws NullPointerException when editorTheme has no entry in
                // themeMap.
                activity.aceEditor.setTheme((activity.themeMap[activity.editorTheme] as AceEditor.Theme?)!!)
                activity.aceEditor.setMode(AceEditor.Mode.HTML)
                // The source view is fixed to HTML mode and made read-only after font and theme
                // are set.
                activity.aceEditor.setReadOnly(true)
            }
            // The safe call makes a null target a no-op, and cancel gets no cause.
            9 -> (target as Job?)?.cancel(null)

            10 -> {
                val fragment = target as WebPreviewFragment
                // The stored website name is read from prefs twice, once for the preview URL and
                // once for loadWebsite, and only then is the site marked active.
                fragment.webView.loadUrl("https://preview.sample-site.example/${fragment.prefs.getString("website")}")
                fragment.loadWebsite(fragment.prefs.getString("website"))
                fragment.prefs.putBoolean("is_website_active", true)
                fragment.updateWebsiteStatus()
            }
            11 -> {
                // Reaches the fragment through the target field of a LearnRunnable.
                val fragment = (target as LearnRunnable).target as WebPreviewFragment
                fragment.freeVersionButton.visibility = View.GONE
                fragment.signInButton.visibility = View.VISIBLE
            }
            12 -> {
                // Reaches the activity through a TtsProgressListener. The next button is hidden
                // and the previous button shown.
                val activity = (target as TtsProgressListener).activity
                activity.controlsLayout.visibility = View.GONE
                activity.nextButton.visibility = View.GONE
                activity.prevButton.visibility = View.VISIBLE
            }
            13 -> {
                val holder = target as androidx.activity.i
                val callback = holder.b
                // The callback is cleared right after it runs, so posting this job again does
                // nothing until holder.b is set anew.
                if (callback != null) { callback.run(); holder.b = null }
            }

            14 -> {
                androidx.activity.m_2.b(target as androidx.activity.m_2)
            }
            15 -> {
                // Build the emoji font and report the result to the loader callback.
                val n = target as androidx.emoji2.text.n_2
                synchronized(n.d) {
                    // Returns before any font work when n.w is null, so nothing is fetched when
                    // there is nothing to report to.
                    if (n.w == null) return
                }
                try {
                    val k = n.c()
                    val result = k.resultCode
                    if (result == 2) {
                        synchronized(n.d) {}
                    }
                    // Any nonzero result code becomes a RuntimeException. That exception is caught
                    // below and passed to onFailed instead of escaping run.
                    if (result != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($result)")
                    }
                    val metadataRepo = try {
                        // Trace sections nest: buildTypeface opens first, createFromFontInfo opens
                        // inside it, and each finally closes one section, so both close even when
                        // typeface creation or mapping throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        Trace.beginSection(TraceCompat.sectionName("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceCompat.factory.createFromFonts(n.a, arrayOf(k), Typeface.NORMAL)
                        } finally {
                            Trace.endSection()
                        }
                        // Either a null mapped file or a null typeface throws "Unable to open
                        // file.", which reaches the same failure path as a bad result code.
                        val mmap = TypefaceCompatUtil.mapFile(n.a, k.uri)
                        if (mmap == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            // The resulting EditorActions object is what onLoaded receives.
                            EditorActions(typeface, MetadataListReader.read(mmap))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The listener is read again under the lock, since n.w may have become null
                    // while the font was being built. In that case no callback is made.
                    synchronized(n.d) {
                        val listener = n.w
                        if (listener != null) {
                            listener.onLoaded(metadataRepo)
                        }
                    }
                    // n.b() is called on both the success and the failure path, after the listener
                    // has been notified.
                    n.b()
                } catch (t: Throwable) {
                    synchronized(n.d) {
                        val listener2 = n.w
                        if (listener2 != null) {
                            listener2.onFailed(t)
                        }
                    }
                    n.b()
                }
            }
            16 -> {
                val manager = target as androidx.fragment.app.Fragment
                manager.c0.e.b(manager.d)
                // manager.d is cleared after being passed to manager.c0.e.b, so a later run passes
                // null rather than the same value again.
                manager.d = null
            }
            17 -> {
                val owner = target as ProcessLifecycleOwner
                val registry = owner.f
                // ON_PAUSE is dispatched only when owner.b is zero, and doing so sets owner.c.
                // ON_STOP also requires owner.c, so a stop can follow only a pause recorded in
                // this run or in an earlier one.
                if (owner.b == 0) {
                    owner.c = true
                    registry.d(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.d(androidx.lifecycle.Lifecycle.Event.ON_STOP)
                    // owner.d is set only after ON_STOP has been dispatched.
                    owner.d = true
                }
            }
            18 -> {
                (target as SelectorRequest).callback()
                    .onError(SelectorException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", 4))
            }
            19 -> {
                // Read the quiz menu list from assets and post the built rows to the UI.
                val activity = target as QuizActivity
                var orderJson: String? = null
                try {
                    val `is` = activity.assets.open("quiz/menu_list.json")
                    // The asset is read with a single read into a buffer sized by available(). An
                    // IOException only prints its stack trace and leaves orderJson null.
                    val buffer = ByteArray(`is`.available()); `is`.read(buffer); `is`.close()
                    orderJson = String(buffer, Charsets.UTF_8)
                } catch (e: IOException) { e.printStackTrace() }
                if (orderJson != null) {
                    try {
                        val orderArray = JSONArray(orderJson)
                        val rows = activity.buildQuizRows(orderArray)
                        // Rows are built on the calling thread and handed to the activity's
                        // handler in a ResponseRunnable of kind 20. Malformed JSON prints its
                        // stack trace and posts nothing.
                        activity.handler.post(ResponseRunnable(20, activity, rows))
                    } catch (e: JSONException) { e.printStackTrace() }
                }
            }
            20 -> {
                (target as com.google.android.material.timepicker.e).m()
            }
            21 -> {
                // Restart into the main screen with a fade transition.
                val activity = target as AppSettingsActivity
                val intent = Intent(activity.applicationContext, MainActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so
                // MainActivity starts as the new root.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                // Must follow startActivity to apply the fade pair to that transition.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            22 -> {
                val activity = target as SubscriptionActivity
                // The premium views are refreshed before the toast confirms the upgrade.
                activity.refreshProViews()
                Toast.makeText(activity, "You are a premium user now", Toast.LENGTH_SHORT).show()
            }
            23 -> {
                val popup = target as BottomSheetDialog
                val banner: View? = popup.findViewById<FrameLayout>(2131362122)
                // The safe call skips the background change when the dialog has no view with that
                // id.
                banner?.setBackgroundResource(2131230947)
            }
            24 -> {
                (target as CarouselLayoutManager).n0()
            }

            25 -> evictConnections()
            26 -> {
                val v = target as View
                // showSoftInput runs only if the system service lookup returns a manager.
                val imm = ContextCompat.getSystemService(v.context, InputMethodManager::class.java)
                imm?.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
            }
            27 -> {
                val activity = target as CodeEditorActivity
                // The pager is hidden and the toolbar shown before the file list is gathered.
                activity.editorPager.visibility = View.GONE
                activity.toolbarLayout.visibility = View.VISIBLE

                // Collect up to three project files (skipping directories) as (path, content) pairs.
                val list = activity.eventHelper.listProjectFiles(activity.projectTitle)
                // Files are sorted before selection, so the order set by SortComparator(3) decides
                // which three are kept.
                list.sortWith(SortComparator(3))
                val pairs = ArrayList<Pair<String, String>>()
                var count = 0
                for (item in list) {
                    val file = item as File
                    if (file.isDirectory) continue
                    // The limit is checked after the directory skip, so directories never use up
                    // one of the three places.
                    if (count >= 3) break
                    // Strips the project folder from the relative path: "Site/css/a.css" in
                    // project "Site" becomes "css/a.css", and that stripped name is also used to
                    // read the file.
                    val name = activity.eventHelper.relativePath(file).replace("${activity.projectTitle}/", "")
                    var content = activity.eventHelper.readFile(name, activity.projectTitle)
                    content = activity.appHelper.processTemplate(content)
                    pairs.add(Pair(name, content))
                    count++
                }

                val counter = AtomicInteger(0)
                val total = pairs.size
                val mainHandler = Handler(Looper.getMainLooper())
                // The pairs, a zeroed counter and the pair count are posted to the main looper in
                // a PreviewFilesRunnable. Total is 0 when the project has only directories.
                mainHandler.post(PreviewFilesRunnable(activity, pairs, counter, total))
            }
            28 -> {
                val f = target as MediaPreviewFragment
                f.codeEditor.setSoftWrap(f.storage.getBoolean("settings_editor_softwrap"))
                f.codeEditor.setAutoComplete(f.storage.getBoolean("settings_editor_autocomplete"))
                f.codeEditor.setEnableSnippets(f.storage.getBoolean("settings_editor_enablesnippets"))
                // Theme and font size are fixed here rather than read from storage, unlike the
                // three switches above.
                f.codeEditor.setTheme(AceEditor.Theme.valueOf("IDLE_FINGERS"))
                f.codeEditor.setFontSize("14".toInt())
                // f.k() is called again for the cast, and applyEditorSettings runs only when that
                // result is a CodeEditorActivity.
                if (f.k() is CodeEditorActivity) {
                    (f.k() as CodeEditorActivity).applyEditorSettings()
                }

                // Pick the editor mode from the file's language type.
                when (IntOps.decrement(app.listeners.AppStateHelper.getFileType(f.fileName))) {
                    // A result of 0 selects HTML, 1 CSS and 2 JavaScript. Any other value falls
                    // back to plain text.
                    0 -> {
                        f.codeEditor.setMode(AceEditor.Mode.HTML)
                    }
                    1 -> {
                        f.codeEditor.setMode(AceEditor.Mode.CSS)
                    }
                    2 -> {
                        f.codeEditor.setMode(AceEditor.Mode.JavaScript)
                    }
                    else -> {
                        f.codeEditor.setMode(AceEditor.Mode.Text)
                    }
                }

                f.codeEditor.setText(f.fileContent)
                f.codeEditor.loadUrl("javascript:(function() { document.querySelector('.ace_text-input').click();document.querySelector('.ace_text-input').focus();})()")
                // The text-change listener is attached after setText, so the initial content is
                // loaded before it is installed.
                f.codeEditor.setOnTextChangedListener(TemplateCallback(f, 27))
                // Registers a JavaScript handler on the editor session that sends the editor's
                // full value to TextChangedListenerInterface on every change.
                f.codeEditor.loadUrl("javascript:editor.getSession().on('change', function(delta) { TextChangedListenerInterface.onTextChanged(editor.getValue()); });", null)
            }
            else -> {
                val tracker = target as StateSettlingTracker
                // The posted flag is cleared first so that continueSettlingTo below runs with it
                // reset.
                tracker.posted = false
                val behavior = tracker.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.i
                // Settling continues while the drag helper reports more motion. Otherwise, when
                // behavior.h_2 is 2, behavior.w is given the target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.continueSettlingTo(tracker.targetState)
                } else if (behavior.h_2 == 2) {
                    behavior.w(tracker.targetState)
                }
            }
        }
    }

    // Closes connections idle beyond the keep-alive limit, then waits until the next one may expire.
    private fun evictConnections() {
        // Each pass scans the pool under its lock, then either evicts one connection and rescans,
        // waits, or returns.
        val pool = target as RealConnectionPool
        while (true) {
            val now = System.nanoTime()
            var waitNanos: Long = 0L
            var inUseConnectionCount = 0
            var idleConnectionCount = 0
            var longestIdleConnection: RealConnection? = null
            // Starting at Long.MIN_VALUE lets the first idle connection found always become the
            // longest idle one.
            var longestIdleDurationNs = Long.MIN_VALUE
            var evict = false
            synchronized(pool) {
                for (connection in pool.d as ArrayDeque<RealConnection>) {
                    // Connections for which pool.b(connection, now) is positive count as in use
                    // and are never eviction candidates.
                    if (pool.b(connection, now) > 0) { inUseConnectionCount++; continue }
                    idleConnectionCount++
                    val idleDurationNs: Long = now - connection.q
                    if (idleDurationNs > longestIdleDurationNs) {
                        longestIdleDurationNs = idleDurationNs
                        longestIdleConnection = connection
                    }
                }
                // Evicts the single longest-idle connection when it has been idle at least pool.b
                // nanoseconds, or when idle connections outnumber pool.a.
                if (longestIdleDurationNs >= pool.b || idleConnectionCount > pool.a) {
                    pool.d.remove(longestIdleConnection)
                    evict = true
                } else if (idleConnectionCount > 0) {
                    // Waits only until the oldest idle connection would reach the limit: with
                    // pool.b at 300 s and 120 s already idle, the wait is 180 s.
                    waitNanos = pool.b - longestIdleDurationNs
                } else if (inUseConnectionCount > 0) {
                    waitNanos = pool.b
                } else {
                    // With no connections at all, pool.f is cleared and the loop ends.
                    pool.f = false
                    waitNanos = -1
                }
            }
            if (evict) {
                // Removal happens under the lock, but connection.e is passed to Util.d only after
                // the lock is released. The loop then rescans at once, since another connection
                // may also qualify.
                Util.d(longestIdleConnection!!.e)
                continue
            }
            if (waitNanos == -1L) return
            if (waitNanos > 0L) {
                // Object.wait takes milliseconds plus a remainder of 0 to 999999 nanoseconds:
                // 1,500,000 ns splits into 1 ms and 500,000 ns.
                val waitMillis = waitNanos / 1_000_000L
                waitNanos -= waitMillis * 1_000_000L
                synchronized(pool) {
                    // An interruption is swallowed, and the loop rescans just as it does after a
                    // normal wake-up.
                    try { (pool as java.lang.Object).wait(waitMillis, waitNanos.toInt()) }
                    catch (e: java.lang.InterruptedException) { }
                }
            }
        }
    }
}
