/*
 * Bundles many unrelated one-shot tasks into one Runnable. The kind picks the branch, and target
 * and payload are cast to whatever that branch needs; a mismatched pair throws ClassCastException
 * when run executes. One group is executor plumbing: kinds 0 and 25 run a command and then advance
 * a SerialExecutor, and kind 8 applies thread priority and StrictMode policy. Other groups
 * complete WorkManager and Firebase component callbacks, deliver credential results to a
 * PendingRequest or Consumer, and update editor, quiz, list and subscription screens. The
 * secondary constructor reorders its arguments so SerialExecutor can pass itself as payload.
 */
package app.work

import app.core.AdRequestBuilder
import app.core.TaggedDelegate

import android.app.job.JobParameters
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.C_2
import androidx.activity.g_2
import androidx.activity.l_2
import androidx.work.impl.WorkDatabase
import androidx.room.RoomSQLiteQuery

import codeeditor.EditorConsumer
import pages.EditorPageManager
import app.editor.listeners.SaveListener
import codeeditor.UiRunnable
import com.calraren.htmleditor.code_editor.CodeEditorActivity
import com.calraren.htmleditor.features.quick_code_editor.QuickCodeEditorActivity
import com.calraren.htmleditor.features.quick_code_editor.javascript_runner.JavaScriptRunnerActivity
import com.calraren.htmleditor.features.quick_code_editor.json_tree_viewer.JsonTreeViewerActivity
import com.calraren.htmleditor.features.quick_code_editor.markdown_viewer.MarkdownViewerActivity
import com.calraren.htmleditor.features.recyclerview.RecyclerViewActivity
import com.calraren.htmleditor.quiz.QuizActivity
import com.calraren.htmleditor.quiz.QuizQuestionActivity
import com.calraren.htmleditor.subscriptions.SubscriptionActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import androidx.work.impl.constraints.ConstraintListener
import com.google.firebase.components.OptionalProvider
import com.google.firebase.components.LazySet
import app.preview.MediaPreviewFragment
import app.editor3.EditorTextBridge
import androidx.credentials.exceptions.ClearCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialException
import androidx.core.content.res.ResourcesCompat.FontCallback
import app.selrevio.template.TemplateCallback
import helpers.SaveRequest
import helpers.SymbolBarBuilder
import androidx.work.impl.utils.CancelWorkRunnable
import androidx.work.impl.model.WorkGenerationalId
import listeners.SymbolClickListener
import com.google.firebase.inject.Provider
import requests.PendingRequest
import androidx.credentials.GetCredentialResponse
import bridge.JsBridge
import saving.SaveCallback
import androidx.work.impl.background.greedy.TimeLimiter
import com.google.firebase.concurrent.CustomThreadFactory
import androidx.work.impl.constraints.trackers.ConstraintTracker
import widgets.SymbolButton
import androidx.work.impl.ExecutionListener
import androidx.work.impl.StartStopToken
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImpl

import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.Callable

import kotlin.jvm.internal.Ref

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

/**
 * ResultHandler is a Consumer of Any?. Kinds 12 to 14 use it to hand a value or a converted error
 * to the caller.
 */
private typealias ResultHandler = androidx.core.util.Consumer<Any?>
private typealias TaskFuture = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>

// Several small runnable bodies, selected by kind.
class ResponseRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    // Maps (owner, runnable, kind) onto (kind, runnable, owner), so the runnable becomes target
    // and the owner becomes payload. SerialExecutor uses this form with kind 25.
    constructor(owner: Any?, runnable: Runnable, kind: Int) : this(kind, runnable, owner)

    override fun run() {
        when (kind) {
            0 -> {
                val command = target as Runnable
                val executor = payload as SerialExecutor
                // The finally block makes scheduleNext run even when the command throws, so the
                // queue keeps draining after a failed task while the exception still propagates.
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            1 -> {
                // Passes false as wantsReschedule, so the finished job is not asked to run again.
                val jid = payload as JobParameters
                (target as JobInfoSchedulerService).jobFinished(jid, false)
            }
            2 -> {
                val prefs = target as FontCallback
                // Forwards the loaded Typeface to the font callback on whatever thread runs this.
                val font = payload as Typeface
                prefs.onTypefaceReady(font)
            }
            3 -> {
                val activity = target as QuickCodeEditorActivity
                val content = payload as String?
                val type = activity.activeEditorType
                // activeEditorType picks the output. Type 1 saves a JavaScript file, 2 saves a
                // JSON file and 3 saves a Markdown file, each followed by opening the matching
                // viewer activity. Any other value does nothing.
                if (type == 1) {
                    activity.assetStorage.saveFile("script.js", content, "AloaskUtilities/JavaScriptEditor")
                    val opener1 = activity.adBuilder
                    opener1.openActivity(JavaScriptRunnerActivity(), false)
                } else if (type == 2) {
                    // Content counts as JSON if it parses as either an object or an array. For
                    // example, [1,2] fails JSONObject but passes JSONArray, so it is saved. Only
                    // when both parses fail is Invalid JSON shown, and the branch returns without
                    // saving.
                    try { JSONObject(content) }
                    catch (e: JSONException) {
                        try { JSONArray(content) }
                        catch (e: JSONException) { activity.sharedPrefManager.showMessage(2, "Invalid JSON."); return }
                    }
                    activity.assetStorage.saveFile("file.json", content, "AloaskUtilities/JsonTreeViewer")
                    val opener2 = activity.adBuilder
                    opener2.openActivity(JsonTreeViewerActivity(), false)
                } else if (type == 3) {
                    activity.assetStorage.saveFile("file.md", content, "AloaskUtilities/MarkdownEditor")
                    val opener3 = activity.adBuilder
                    opener3.openActivity(MarkdownViewerActivity(), false)
                }
            }
            4 -> {
                val setup = target as JsBridge
                // Each message is appended after a newline, so the status view accumulates lines
                // instead of being replaced.
                val html = payload as String?
                setup.activity.statusTextView.append("\n" + html)
            }
            5 -> {
                val response = payload as Response<*>
                val holder = target as TaggedDelegate
                val activity = holder.target as RecyclerViewActivity
                try {
                    // The response body is cast to String and parsed as a JSON array. The progress
                    // bar is hidden only after parsing and item parsing succeed; a JSONException
                    // is just printed.
                    val json = JSONArray(response.body() as String)
                    RecyclerViewActivity.parseItems(activity, json)
                    activity.progressBar.setVisibility(View.GONE)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            6 -> {
                val deferred = target as OptionalProvider
                val rawValue = payload as Provider
                // provide succeeds once. After the delegate has been replaced, it no longer equals
                // EMPTY_PROVIDER, so a second call throws.
                if (deferred.delegate !== OptionalProvider.EMPTY_PROVIDER) throw IllegalStateException("provide() can be called only once.")
                // The pending handler is taken and cleared, and the delegate is set, all under the
                // provider's lock, so the changes happen together. The handler is then called
                // outside the lock.
                val task_ = synchronized(deferred) {
                    val captured = deferred.handler
                    deferred.handler = null
                    deferred.delegate = rawValue
                    captured
                }
                // The handler must have been registered before this runs; a null one throws
                // NullPointerException.
                task_!!.handle(rawValue)
            }
            7 -> {
                val onCompletion1 = target as LazySet
                val rawValue2 = payload as Provider
                // While values is null, the provider is queued in pending. Once values exists, the
                // provider is resolved at once and its value is added. Locking the set makes the
                // null check and the add a single step.
                synchronized(onCompletion1) {
                    if (onCompletion1.values == null) {
                        onCompletion1.pending.add(rawValue2)
                    } else {
                        val value1 = rawValue2.get()
                        onCompletion1.values.add(value1)
                    }
                }
            }
            8 -> {
                val task = target as Runnable
                val launcher = payload as CustomThreadFactory
                // Priority and StrictMode policy are set on the current thread before the task
                // runs, so the task inherits them. A null policy leaves the thread's existing
                // policy as it is.
                android.os.Process.setThreadPriority(launcher.priority)
                val previous = launcher.threadPolicy
                if (previous != null) {
                    StrictMode.setThreadPolicy(previous)
                }
                task.run()
            }
            9 -> {
                val task1 = target as Callable<*>
                val parentJob = payload as AdRequestBuilder
                // The builder's value carries the future's completer. The callable's result
                // completes it, and any Exception fails it instead.
                val incoming = parentJob.value as TaskFuture
                try {
                    val result = task1.call()
                    incoming.complete(result)
                } catch (error: Exception) {
                    incoming.fail(error)
                    return
                }
            }
            10 -> {
                val tracker = target as Processor
                val event = payload as WorkGenerationalId
                // Each ExecutionListener gets onExecuted with the id and false while the processor
                // lock is held. The size is read once before the loop.
                synchronized(tracker.lock) {
                    val listeners = tracker.listeners
                    val size = listeners.size
                    var index = 0
                    while (index < size) {
                        val listener = listeners[index]
                        index++
                        (listener as ExecutionListener).onExecuted(event, false)
                    }
                }
            }
            11 -> {
                val context = target as TimeLimiter
                val cause = payload as StartStopToken
                val db = context.launcher
                // Stops the work for this token through the TimeLimiter's launcher, passing 3 as
                // the stop reason.
                db.stopWork(cause, 3)
            }
            12 -> {
                // The element is read from the ObjectRef at run time, so the consumer gets
                // whatever the ref holds when this runs, not when it was created.
                val messageChannel1 = payload as Ref.ObjectRef<*>
                val continuation1 = target as ResultHandler
                continuation1.accept(messageChannel1.element)
            }
            13 -> {
                val continuation2 = target as ResultHandler
                // Any Exception is turned into ClearCredentialUnknownException carrying only its
                // message.
                val obsoleteError = ClearCredentialUnknownException((payload as Exception).message)
                continuation2.accept(obsoleteError)
            }
            14 -> {
                (target as ResultHandler).accept(payload)
            }
            15 -> {
                // currentState is read once per listener, so each listener receives the tracker's
                // state at the moment it is notified.
                for (listener in target as List<ConstraintListener>) {
                    listener.onConstraintChanged((payload as ConstraintTracker).currentState)
                }
            }
            16 -> {
                val activityViewModel = target as l_2
                val dispatcher = payload as C_2
                activityViewModel.a.a(g_2(dispatcher, activityViewModel))
            }
            17 -> {
                val methodHandler = target as PendingRequest
                val response1 = payload as GetCredentialResponse
                // Kinds 17 to 19 route a credential outcome to the request's callback: a response
                // goes to onResult, and an error goes to onError.
                methodHandler.callback().onResult(response1)
            }
            18 -> {
                // The error is read from the ObjectRef when this runs, not when the runnable was
                // built.
                val result = payload as Ref.ObjectRef<*>
                (target as PendingRequest).callback().onError(result.element)
            }
            19 -> {
                val next = target as PendingRequest
                // payload must already be a GetCredentialException; it is passed on unchanged.
                next.callback().onError(payload as GetCredentialException)
            }
            20 -> {
                val activityScreenViewCallback = target as QuizActivity
                val quizzes = payload as ArrayList<*>
                val count = quizzes.size
                var index = 0
                // Prepared quiz layouts are added in list order. The progress bar is hidden and
                // the content shown only after every layout is attached.
                while (index < count) {
                    val layout = quizzes[index] as LinearLayout
                    ++index
                    activityScreenViewCallback.contentLayout.addView(layout)
                }
                activityScreenViewCallback.progressBar.setVisibility(View.GONE)
                activityScreenViewCallback.contentLayout.setVisibility(View.VISIBLE)
            }
            21 -> {
                val screenViewCallback = target as QuizQuestionActivity
                screenViewCallback.scoreView.setText(screenViewCallback.score.toString())
                // The same default tint resets both the tapped option (payload) and the correct
                // option. answered is cleared before loadQuestion so the next question accepts a
                // tap.
                val colorState = ColorStateList.valueOf(screenViewCallback.adHelper.defaultColor())
                (payload as TextView).backgroundTintList = colorState
                screenViewCallback.correctOptionView.backgroundTintList = colorState
                screenViewCallback.answered = false
                screenViewCallback.loadQuestion()
            }
            22 -> {
                val id = (payload as UUID).toString()
                val cancellation1 = target as WorkManagerImpl
                // Cancels work by the UUID's string form.
                CancelWorkRunnable.cancel(cancellation1, id)
            }
            23 -> {
                val queries = (target as WorkDatabase).u()
                // Selects ids of work tagged offline_ping_sender_work whose state is not 2, 3 or
                // 5. The 1 passed to acquire matches the single placeholder.
                val query = RoomSQLiteQuery.acquire(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)")
                query.bindString(1, "offline_ping_sender_work")
                val database = queries.database
                database.b()
                val cursor = database.m(query)
                // The cursor is closed and the query released in finally, so both are freed even
                // if reading a row throws. The ids are collected first, and cancellation runs only
                // after the cursor is closed.
                val ids = try {
                    // The list is sized to the row count so it does not need to grow while rows
                    // are copied.
                    val list = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0))
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
                // Each matching id is cancelled through the WorkManagerImpl passed as payload.
                // With no matching rows, nothing is cancelled.
                for (id in ids) {
                    CancelWorkRunnable.cancel(payload as WorkManagerImpl, id)
                }
            }
            24 -> {
                val base = target as SubscriptionActivity
                base.promoLayout.setVisibility(View.GONE)
                // The promo layout is hidden and /month is appended to the payload text. A null
                // payload shows as null/month.
                val url = payload as String?
                base.continueButton.setText("""$url/month""")
            }
            25 -> {
                val task_ = target as Runnable
                val serial1 = payload as SerialExecutor
                // Same as kind 0: the finally block advances the executor even if the task throws.
                try {
                    task_.run()
                } finally {
                    serial1.scheduleNext()
                }
            }
            26 -> {
                val editorSaveState = target as EditorTextBridge
                val listener = editorSaveState.editor.listener
                // Nothing happens without a listener. The listener must be a TemplateCallback
                // whose fragment is a MediaPreviewFragment.
                if (listener != null) {
                    val info = (listener as TemplateCallback).fragment as MediaPreviewFragment
                    // Both texts are normalised before comparing. The stored text has literal
                    // backslash-n turned into newlines; then both have escaped quotes unescaped
                    // and CRLF turned into LF. Example: stored a\nb, with a literal backslash, and
                    // incoming a CRLF b both become a LF b, so the file counts as unchanged.
                    val storedContent = info.fileContent.replace("\\n", "\n")
                    val fileContent = (payload as String).replace("\\\"", "\"").replace("\r\n", "\n")
                    // If the texts differ, the file's unsaved flag is set and autoPlay is turned
                    // on; if they are equal, the flag is cleared and autoPlay is turned off. The
                    // flag and tab titles change only for file names already in the map.
                    if (!Objects.equals(fileContent, storedContent.replace("\\\"", "\"").replace("\r\n", "\n"))) {
                        if (info.activity is CodeEditorActivity) {
                            val editorActivity = info.activity as CodeEditorActivity
                            val textEditors = info.fileName
                            val fileField = editorActivity.editorSession
                            if (textEditors != null) {
                                val mapField = fileField.unsavedFlags as HashMap<String, Boolean>
                                if (mapField.containsKey(textEditors)) {
                                    mapField[textEditors] = true
                                    fileField.updateTabTitles()
                                }
                            }
                        }
                        info.autoPlay = true
                    } else {
                        if (info.activity is CodeEditorActivity) {
                            val cursor = info.activity as CodeEditorActivity
                            val tempFile = info.fileName
                            val builder = cursor.editorSession
                            if (tempFile != null) {
                                val handler = builder.unsavedFlags as HashMap<String, Boolean>
                                if (handler.containsKey(tempFile)) {
                                    handler[tempFile] = false
                                    builder.updateTabTitles()
                                }
                            }
                        }
                        info.autoPlay = false
                    }
                }
            }
            27 -> {
                val mouseEvent = target as EditorPageManager
                val strEditorSolution = mouseEvent.activity.editorSession
                val handler = payload as String?
                if (handler != null) {
                    val mapField = strEditorSolution.unsavedFlags as HashMap<String, Boolean>
                    if (mapField.containsKey(handler)) {
                        mapField[handler] = false
                        strEditorSolution.updateTabTitles()
                    }
                }
            }
            28 -> {
                val darculaIcons = payload as SaveCallback
                val internalRef = target as SaveRequest
                val activity = internalRef.owner as EditorPageManager
                // Every page gets EditorConsumer(1) before save is called with a SaveListener.
                activity.pages.forEach(EditorConsumer(1))
                activity.save(SaveListener(activity.activity, 3))
                // The callback gets true after the log line. The catch reports false only if
                // logging or that onComplete call throws.
                try {
                    Log.d("saveHTMLCodeToDatabase", "Code saved successfully.")
                    darculaIcons.onComplete(true)
                } catch (e: Exception) {
                    Log.e("saveHTMLCodeToDatabase", "Error saving code", e)
                    darculaIcons.onComplete(false)
                }
            }
            else -> {
                val config = target as SymbolBarBuilder
                // Button labels in display order.
                val characters = arrayOf("Tab", "Newline", "RET", "<", ">", "/", "=", "\"", "'", "{", "}", "[", "]", "(", ")", "&", ";", ":", "-", "_", ".", "{", "}", ":", "%", "px", "em", "rem", "vh", "vw", "#", ".", ">", "+", "~", "=", "!", ">", "<", ">=", "<=", "!important", "&&", "||", "!", "==", "!=", ">=", "<=", "=", "+", "-", "*", "/", "%", "++", "--", "=>", "?", ":", "()", "{}", "[]", "`", "\\", "$")
                val characterMap = HashMap<String, String>()
                // Labels naming a control character, or needing escaping, map to escaped text:
                // Newline to backslash-n, Tab to backslash-t, RET to backslash-r, a double quote
                // to backslash-quote and a backslash to two backslashes.
                characterMap["Newline"] = "\\n"
                characterMap["Tab"] = "\\t"
                characterMap["RET"] = "\\r"
                characterMap["\""] = "\"".replace("\"", "\\\"")
                characterMap["\\"] = "\\".replace("\\", "\\\\")
                val buttons = ArrayList<SymbolButton>()
                var i2 = 0
                // The bound 66 equals the length of characters, so each label gets exactly one
                // button.
                while (i2 < 66) {
                    val character = characters[i2]
                    val button = SymbolButton(config.activity as CodeEditorActivity)
                    button.setText(character)
                    // Labels without a mapping insert themselves; for example, < inserts <, while
                    // Tab inserts backslash-t.
                    val replacement = characterMap.getOrDefault(character, character)
                    button.setOnClickListener(SymbolClickListener(7, config, replacement))
                    buttons.add(button)
                    ++i2
                }
                // Buttons are built on the calling thread, then posted to the main looper inside a
                // UiRunnable together with the target LinearLayout.
                Handler(Looper.getMainLooper()).post(UiRunnable(payload as LinearLayout, buttons, 0))
            }
        }
    }
}
