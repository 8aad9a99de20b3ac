/*
 * Holds runnables in a first-in, first-out queue and runs them only while the queue is resumed or
 * finished. A new queue starts paused, so work piles up until resume() or finish() is called.
 * pause() and resume() flip the gate, and finish() opens it for good. Every enqueue and every
 * change that can open the gate tries to drain the queue. Work arrives through dispatchAndEnqueue,
 * which routes it onto the main dispatcher.
 */
package androidx.lifecycle

import android.annotation.SuppressLint
import java.util.ArrayDeque
import java.util.Queue
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers

class DispatchQueue {

    // set once finished; queued runnables then always run
    private var finished = false
    // guards against re-entrant draining
    private var isDraining = false
    // true while paused
    private var paused = true

    /**
     * Runnables run in the order they were enqueued, one at a time.
     */
    private val queue: Queue<Runnable> = ArrayDeque()

    // whether queued runnables may run now
    private fun canRun(): Boolean = finished || !paused

    private fun enqueue(runnable: Runnable) {
        // ArrayDeque is unbounded, so offer does not refuse a runnable here; every enqueue is
        // followed by a drain attempt.
        check(queue.offer(runnable)) { "cannot enqueue any more runnables" }
        drainQueue()
    }

    // runs queued runnables while they are allowed to run
    fun drainQueue() {
        // A runnable that enqueues more work lands here and returns; the loop already running
        // picks the new item up.
        if (isDraining) {
            return
        }
        isDraining = true
        try {
            // The guard is rechecked on every pass, so a runnable that pauses the queue stops the
            // rest from running.
            while (!queue.isEmpty() && canRun()) {
                // poll returns null only on an empty queue, which the loop condition already rules
                // out.
                val runnable = queue.poll()
                runnable?.run()
            }
        } finally {
            // Reset even when a runnable throws, so later calls can drain again.
            isDraining = false
        }
    }

    // marks the queue finished and runs what is left
    fun finish() {
        // Setting finished before draining lets the drain run leftover runnables even while
        // paused.
        finished = true
        drainQueue()
    }

    // pauses the queue
    fun pause() {
        // Pausing neither drains nor drops anything; queued runnables wait for resume() or
        // finish().
        paused = true
    }

    // resumes the queue and runs what is waiting
    fun resume() {
        // An already running queue returns here before the finished check, so resume() after
        // finish() throws only if the queue was paused at that point.
        if (!paused) {
            return
        }
        // A finished queue cannot be resumed, and pausing it has no effect because canRun()
        // stays true.
        check(!finished) { "Cannot resume a finished dispatcher" }
        paused = false
        drainQueue()
    }

    // enqueues on the main thread, posting there first when needed
    @SuppressLint("WrongThread")
    fun dispatchAndEnqueue(runnable: Runnable) {
        // Main.immediate reports that a dispatch is needed only when the caller is off the main
        // thread. For example, a call on the main thread while paused enqueues inline, while the
        // same call while resumed is posted and runs on a later main-loop pass.
        val context = Dispatchers.Main.immediate
        // Only a runnable that can't run yet is enqueued inline, on the main thread; so the queue
        // is touched on the main thread alone and dispatch never runs a runnable inline.
        if (context.isDispatchNeeded(EmptyCoroutineContext) || canRun()) {
            context.dispatch(EmptyCoroutineContext, Runnable { enqueue(runnable) })
        } else {
            enqueue(runnable)
        }
    }
}
