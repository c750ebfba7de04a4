/*
 * Keeps one ResponseRunnable per ScheduleToken and posts it on the Handler held by
 * runnableScheduler, to run after timeoutMillis. Cancel removes it from the map and from the
 * handler's queue. Both methods cast delegate to Handler.
 */
package app.timers

import android.os.Handler
import app.core.TaggedDelegate
import app.editor.EmojiInitListener
import app.scheduling.ResponseRunnable
import app.tokens.ScheduleToken
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Posts one delayed runnable per token on the scheduler's handler and removes it again on cancel.
 */
class TimeoutScheduler(
    val runnableScheduler: TaggedDelegate,
    val listener: EmojiInitListener?
) {
    /**
     * 90 minutes, which is 5,400,000 ms.
     */
    val timeoutMillis = TimeUnit.MINUTES.toMillis(90)
    val lock = Any()
    val pending = LinkedHashMap<ScheduleToken, Runnable>()

    fun cancel(token: ScheduleToken) {
        // Only the map removal is under the lock. An unknown or already cancelled token finds null
        // and does nothing.
        val runnable = synchronized(lock) { pending.remove(token) }
        if (runnable != null) {
            (runnableScheduler.delegate as Handler).removeCallbacks(runnable)
        }
    }

    fun schedule(token: ScheduleToken) {
        val runnable = ResponseRunnable(11, this, token)
        synchronized(lock) {
            // Storing under the lock lets cancel, from another thread, find the runnable.
            pending[token] = runnable
        }
        (runnableScheduler.delegate as Handler).postDelayed(runnable, timeoutMillis)
    }
}
