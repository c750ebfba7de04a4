/*
 * Runs submitted commands one at a time on a delegate executor by queueing them and starting the
 * next only when the current one is done. execute adds a wrapped command to tasks and calls
 * scheduleNext only if nothing is active. scheduleNext moves the queue head into active and
 * submits it. For kinds 0 and 2, the wrapper is a ResponseRunnable that runs the command and then
 * calls scheduleNext in a finally block, which chains the queue. The constructor that is used
 * fixes kind, which picks the wrapper type and the cast applied to delegate.
 */
package app.work

import executors.HandlerExecutor
import pipeline.PipelineRunnable

import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class SerialExecutor : Executor {
    val kind: Int
    val tasks: ArrayDeque<Runnable>
    /**
     * Holds the task most recently handed to the delegate, or null once the queue has run dry.
     * execute starts work directly only while this is null.
     */
    var active: Runnable? = null
    /**
     * Guards tasks and active, so queueing and starting a task cannot interleave between threads.
     */
    val lock: Any

    val delegate: Executor?

    constructor(delegate: Executor) {
        this.kind = 0
        this.delegate = delegate
        this.tasks = ArrayDeque<Runnable>()
        this.lock = Any()
    }

    constructor(delegate: ExecutorService) {
        this.kind = 1
        this.delegate = delegate
        this.tasks = ArrayDeque<Runnable>()
        this.lock = Any()
    }

    constructor(delegate: HandlerExecutor?) {
        this.kind = 2
        this.lock = Object()
        this.tasks = ArrayDeque<Runnable>()
        this.delegate = delegate
    }

    /**
     * Polls the next task into active and submits it. On an empty queue, active becomes null, so
     * the next execute call restarts the chain.
     */
    fun scheduleNext() {
        when (this.kind) {
            0 -> {
                synchronized(this.lock) {
                    val next = this.tasks.poll()
                    this.active = next
                    if (next != null) {
                        this.delegate!!.execute(next)
                    }
                }
            }
            1 -> {
                val next = this.tasks.poll()
                this.active = next
                if (next != null) {
                    (this.delegate as ExecutorService).execute(next)
                }
            }
            else -> {
                synchronized(this.lock) {
                    val next = this.tasks.poll()
                    this.active = next
                    if (next != null) {
                        (this.delegate as HandlerExecutor).execute(next)
                    }
                }
            }
        }
    }

    override fun execute(command: Runnable) {
        when (this.kind) {
            0 -> {
                synchronized(this.lock) {
                    // Example: while A runs, B and C are queued. A's wrapper then calls
                    // scheduleNext, which starts B, and so on until the queue empties and active
                    // returns to null.
                    this.tasks.offer(ResponseRunnable(0, command, this))
                    if (this.active == null) {
                        this.scheduleNext()
                    }
                }
            }
            1 -> {
                synchronized(this.lock) {
                    this.tasks.add(PipelineRunnable(19, this, command))
                    if (this.active == null) {
                        this.scheduleNext()
                    }
                }
            }
            else -> synchronized(this.lock) {
                // Goes through the reordering constructor, so the command becomes target and this
                // executor becomes payload for kind 25.
                this.tasks.add(ResponseRunnable(this, command, 25))
                if (this.active == null) {
                    this.scheduleNext()
                }
            }
        }
    }
}
