/*
 * Runs one of several unrelated jobs through a single Runnable, chosen by an integer kind, with
 * three untyped slots whose meaning depends on that kind. Each branch casts the slots to what it
 * expects and then acts. The jobs include routing a transport event to its backend, delivering a
 * credential result, finishing a work item, scanning project files, updating several screens, and
 * loading emoji metadata. Kind 6 chains into kind 7 by posting a new instance to a Handler, so the
 * scan runs on one thread and its result is shown on the Handler's thread.
 */
package app.tasks

import kotlin.jvm.functions.Function0
import androidx.core.content.ContextCompat
import updates.AppUpdateHolder
import androidx.fragment.app.d_2 as AnimationInfo
import androidx.work.impl.ExecutionListener
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import app.editor.upload.HostingRequest
import app.editor.upload.ThemeColors
import androidx.emoji2.text.DefaultEmojiCompatConfig
import scanning.SuspiciousPatterns
import app.core.AdRequestBuilder
import app.core.MenuController
import app.editor.EmojiInitListener
import androidx.work.impl.model.WorkSpecKt
import app.ui.projects.InsetPaddingListener
import app.work.ResponseRunnable
import androidx.work.Logger
import java.util.concurrent.Executor
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
import com.android.billingclient.api.ProductDetails

import app.dispatch.ScrollListener
import storage.FileStorageHelper
import androidx.credentials.CredentialManagerCallback
import androidx.work.impl.WorkManagerImpl
import com.google.android.datatransport.runtime.backends.TransportBackend
import version.Handler2
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import androidx.emoji2.text.g_2
import androidx.emoji2.text.n_2
import androidx.fragment.app.T_2
import androidx.fragment.app.FragmentActivity
import com.calraren.htmleditor.features.http_request.HttpResponseActivity
import com.calraren.htmleditor.quiz.QuizQuestionActivity
import com.calraren.htmleditor.subscriptions.SubscriptionActivity
import kotlin.jvm.internal.k_2
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

/**
 * A no-argument function whose result is handed to the callback in kinds 2 and 3.
 */
typealias Action = Function0<Any?>
typealias ResultCallback = CredentialManagerCallback<Any?, Throwable>

/**
 * The kind picks the branch in run. Every slot is typed Any?, so passing slots that do not match
 * the kind fails only when run executes, with a ClassCastException.
 */
class TaskRunnable(val target: Any?, val payload: Any?, val extra: Any?, val kind: Int) : Runnable {

    // Builds a kind 0 job from the scheduler, the context and the event; the listener argument is
    // not passed on.
    constructor(scheduler: DefaultScheduler, backendEvent: TransportContext, callback: InsetPaddingListener, event: EventInternal) : this(scheduler, backendEvent, event, 0)
    // Builds a kind 3 job, which needs the action to also cast to k_2.
    constructor(target: AtomicBoolean, payload: ResultCallback, ext: Action) : this(target, payload, ext as k_2, 3)

    override fun run() {
        when (kind) {
            0 -> {
                val backendEvent = this.payload as TransportContext
                // The context's name is the key used to look up the backend.
                val backendName = backendEvent.name
                val event = this.extra as EventInternal
                val scheduler = this.target as DefaultScheduler
                val logger = DefaultScheduler.logger
                // Lookup, encoding and handing off to the executor all sit in this try, so a
                // failure in any of them is logged and run returns without throwing.
                try {
                    val backend = scheduler.backends[backendName]
                    // An unregistered name only logs a warning; nothing is encoded or queued.
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        IllegalArgumentException(message)
                    } else {
                        val decorated = (backend as TransportBackend).encode(event)
                        (scheduler.executor as Executor).execute(
                            // The stand-in scheduler keeps no event store, so nothing is persisted.
                            Runnable { logger.info("Event for $backendEvent not persisted: $decorated") }
                        )
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                }
            }
            // Shows the formatted response: the text goes into the given view, the spinner is
            // hidden, and the action button and body are shown.
            1 -> {
                val codeColor = HttpResponseActivity.defaultCode
                val act = target as HttpResponseActivity
                val ssb = extra as SpannableStringBuilder
                (payload as TextView).text = ssb
                act.progressBar.visibility = View.GONE
                act.actionButton.visibility = View.VISIBLE
                act.bodyLayout.visibility = View.VISIBLE
            }
            // The action runs only while the flag is false. onResult sits inside the try, so if
            // onResult itself throws, onError is also called with that throwable.
            2 -> {
                val outcome = payload as ResultCallback
                val future = extra as Action
                val ok = target as AtomicBoolean
                if (!ok.get()) {
                    try {
                        outcome.onResult(future.invoke())
                    } catch (throwable: Throwable) {
                        outcome.onError(throwable)
                    }
                }
            }
            // Same flow as kind 2; the only difference is the cast the action must pass.
            3 -> {
                val outcome = payload as ResultCallback
                val future = extra as k_2
                val ok = target as AtomicBoolean
                if (!ok.get()) {
                    try {
                        outcome.onResult((future as Action).invoke())
                    } catch (throwable: Throwable) {
                        outcome.onError(throwable)
                    }
                }
            }
            // get() blocks until the job's future is done. If the wait is interrupted or the job
            // threw, the reschedule flag is true.
            4 -> {
                val scheduler = this.target as Processor
                // An interrupted or failed job keeps the default of rescheduling
                val reschedule = try {
                    (this.payload as Processor.FutureListener).future.get() as Boolean
                } catch (e: InterruptedException) {
                    true
                } catch (e: ExecutionException) {
                    true
                }
                val data = this.extra as WorkerWrapper
                // Removal and listener callbacks both run under the processor's lock, so no other
                // thread can change the map while listeners are told.
                synchronized(scheduler.lock) {
                    val info = WorkSpecKt.fromRequest(data.jobId)
                    val jobName = info.name
                    // Removes the entry only if it still maps to this wrapper, so a newer wrapper
                    // registered under the same name stays in place.
                    if (scheduler.find(jobName) === data) {
                        scheduler.remove(jobName)
                    }
                    Logger.get().log(
                        Processor.TAG,
                        Processor::class.java.simpleName + " " + jobName + " executed; reschedule = " + reschedule
                    )
                    for (listener in scheduler.listeners) {
                        (listener as ExecutionListener).onExecuted(info, reschedule)
                    }
                }
            }
            // Passes the start token and the controller to the processor taken from the work
            // manager.
            5 -> {
                val scheduler = (this.target as WorkManagerImpl).processor
                val token = this.payload as StartStopToken
                val controller = this.extra as MenuController
                (scheduler as Processor).schedule(token, controller)
            }
            6 -> {
                // Scan every file of the project folder for suspicious code patterns
                val colors = this.target as ThemeColors
                val documents = Environment.DIRECTORY_DOCUMENTS
                val context: Context = colors.activity as FragmentActivity
                context.getExternalFilesDir(documents)
                val folderName = this.payload as String
                // The folder is resolved under the app's external Documents directory; only its
                // direct files are read, not subfolders.
                val folder = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), folderName)
                val patterns = SuspiciousPatterns.patterns
                val messages = ArrayList<String>()
                // A missing or non-directory folder yields one message, so kind 7 shows an error
                // instead of going on.
                if (!folder.isDirectory) {
                    messages.add("Invalid directory provided.")
                } else {
                    val files = folder.listFiles()
                    // If listing returns null, no messages are added and kind 7 treats the project
                    // as clean.
                    if (files != null) {
                        for (file in files) {
                            if (file.isFile) {
                                try {
                                    BufferedReader(FileReader(file)).use { reader ->
                                        var lineNumber = 1
                                        while (true) {
                                            val line = reader.readLine() ?: break
                                            for (pattern in patterns) {
                                                // Each pattern is compiled again for every line.
                                                // find() is called once, so a pattern reports at
                                                // most its first match per line; two different
                                                // patterns on one line give two messages.
                                                val matcher = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE or Pattern.DOTALL).matcher(line)
                                                if (matcher.find()) {
                                                    messages.add(
                                                        "Suspicious code '" + matcher.group() + "' found in File: " +
                                                            file.name + " at line " + lineNumber
                                                    )
                                                }
                                            }
                                            lineNumber++
                                        }
                                    }
                                } catch (e: IOException) {
                                    messages.add("Error reading file: " + file.name + " - " + e.message)
                                }
                            }
                        }
                    }
                }
                (this.extra as Handler).post(TaskRunnable(colors, messages, folderName, 7))
            }
            7 -> {
                val colors = this.target as ThemeColors
                val messages = this.payload as ArrayList<*>
                // Any message, including the invalid-directory one, blocks the next step and is
                // shown instead.
                if (!messages.isEmpty()) {
                    (colors.fragments as LinearLayout).visibility = View.VISIBLE
                    (colors.fragmentsByName as ProgressBar).visibility = View.GONE
                    val details = StringBuilder()

                    // Each message is preceded by a blank line. For two messages A and B, the text
                    // ends in "proceeding.\n\nA\n\nB".
                    for (message in messages) {
                        details.append("\n\n")
                        details.append(message as String)
                    }

                    val text = "Suspicious code patterns found in your project. Kindly resolve them before proceeding.$details"
                    (colors.fileNames as TextView).text = text
                    (colors.fileNames as TextView).visibility = View.VISIBLE
                } else {
                    (colors.fileNames as TextView).visibility = View.GONE
                    val website = (colors.tabLayout as FileStorageHelper).getString("website")
                    // The controller is built with kind 8 and the folder name from this job's
                    // extra slot.
                    val request = MenuController(colors, this.extra as String, website, 8, false)
                    AppUpdateHolder.getInstance(colors.activity as FragmentActivity).add(
                        HostingRequest(
                            Handler2(request, 10),
                            ScrollListener(request, 14),
                            website
                        )
                    )
                }
            }
            8 -> {
                val loader = target as AdRequestBuilder
                val callback = payload as MetadataRepoLoaderCallback
                val executor = extra as ThreadPoolExecutor

                // A missing font provider is raised as an exception, so it goes through the same
                // failure path as any other error.
                try {
                    val config = DefaultEmojiCompatConfig.findFontProvider(loader.host as Context)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }

                    val metadataLoader = config.compat as n_2
                    // The executor is stored under the loader's lock before loading starts, so the
                    // load sees it.
                    synchronized(metadataLoader.d) {
                        metadataLoader.f = executor
                    }

                    (config.compat as g_2).a(androidx.emoji2.text.i(callback, executor))
                } catch (e: Throwable) {
                    callback.onFailure(e)
                    executor.shutdown()
                }
            }
            // The state is applied only if the operation is still pending, and it is removed
            // first, so running this job twice applies the state once.
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val pending = target as ArrayList<Any?>
                val operation = payload as T_2
                if (pending.contains(operation)) {
                    pending.remove(operation)
                    val view = operation.c.T
                    val finalState = operation.a
                    T_2.applyState(view, finalState)
                }
            }
            // Ends the view's transition on the container first, then marks the animation info
            // complete.
            10 -> {
                val controller = target as androidx.fragment.app.h
                val animationInfo: AnimationInfo = this.extra as androidx.fragment.app.d_2
                controller.a.endViewTransition(this.payload as View)
                animationInfo.complete()
            }
            // Compares the chosen answer with the correct one, adds the matching points to the
            // score, and tints the chosen option.
            11 -> {
                val quiz = target as QuizQuestionActivity
                val isCorrect = quiz.correctAnswer == this.payload as String
                val textView = extra as TextView
                if (isCorrect) {
                    quiz.score += quiz.correctPoints
                    textView.backgroundTintList = ContextCompat.getColorStateList(quiz as Context, 2131100478)
                    quiz.answerLayout.visibility = View.GONE
                } else {
                    quiz.score += quiz.wrongPoints
                    textView.backgroundTintList = ContextCompat.getColorStateList(quiz as Context, 2131100491)
                    // After a wrong answer, the correct option is tinted when the ad helper
                    // reports loaded; otherwise the answer layout is shown.
                    if (quiz.adHelper.isLoaded()) {
                        quiz.correctOptionView.backgroundTintList = ContextCompat.getColorStateList(quiz as Context, 2131100478)
                    } else {
                        quiz.answerLayout.visibility = View.VISIBLE
                    }
                }

                // A Handler made with no arguments uses the current thread's looper; the follow-up
                // job runs 2000 ms later with the quiz and the chosen view.
                Handler().postDelayed(ResponseRunnable(21, quiz, textView), 2000)
            }
            else -> {
                val activity = target as SubscriptionActivity
                activity.promoLayout.visibility = View.VISIBLE
                val products = extra as ArrayList<*>
                // With fewer than two products, only the promo layout is shown and the texts stay
                // unchanged. Otherwise the price comes from the first offer entry of the second
                // product.
                if (products.size > 1) {
                    val offer = ((products[1] as ProductDetails).details.offers as ArrayList<*>)[0] as ProductDetails.PricingPhase
                    val price: String = offer.price
                    val trialText = "Try out the premium version for free for a week with our trial offer. After that, you will be charged $price monthly."
                    activity.statusText.text = trialText
                    val weeklyPrice = payload as String
                    val weeklyText = "$weeklyPrice/week"
                    // The button shows the weekly price from payload followed by "/week", for
                    // example "2.99/week" when payload is "2.99".
                    activity.continueButton.setText(weeklyText)
                }
            }
        }
    }

}
