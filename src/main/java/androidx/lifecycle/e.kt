package androidx.lifecycle

import android.annotation.SuppressLint
import java.util.ArrayDeque
import java.util.Queue
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers

class e {

    // set once finished; queued runnables then always run
    private var b = false
    // guards against re-entrant draining
    private var c = false
    // true while paused
    private var a = true

    private val d: Queue<Runnable> = ArrayDeque()

    // whether queued runnables may run now
    private fun b(): Boolean = b || !a

    private fun d(runnable: Runnable) {
        // ArrayDeque is unbounded, so offer does not refuse a runnable here; every enqueue is
        // followed by a drain attempt.
        check(d.offer(runnable)) { "cannot enqueue any more runnables" }
        c()
    }

    // runs queued runnables while they are allowed to run
    fun c() {
        // A runnable that enqueues more work lands here and returns; the loop already running
        // picks the new item up.
        if (c) {
            return
        }
        c = true
        try {
            // The guard is rechecked on every pass, so a runnable that pauses the queue stops the
            // rest from running.
            while (!d.isEmpty() && b()) {
                val runnable = d.poll()
                runnable?.run()
            }
        } finally {
            // Reset even when a runnable throws, so later calls can drain again.
            c = false
        }
    }

    // marks the queue finished and runs what is left
    fun e() {
        b = true
        c()
    }

    // pauses the queue
    fun f() {
        a = true
    }

    // resumes the queue and runs what is waiting
    fun g() {
        if (!a) {
            return
        }
        // A finished queue cannot be resumed, and pausing it has no effect because b() stays true.
        check(!b) { "Cannot resume a finished dispatcher" }
        a = false
        c()
    }

    // enqueues on the main thread, posting there first when needed
    @SuppressLint("WrongThread")
    fun h(runnable: Runnable) {
        val context = Dispatchers.Main.immediate
        // On the main thread a runnable that can't run yet is enqueued inline; otherwise it is
        // posted, so the queue is only touched on the main thread and dispatch never runs it inline.
        if (context.isDispatchNeeded(EmptyCoroutineContext) || b()) {
            context.dispatch(EmptyCoroutineContext, Runnable { d(runnable) })
        } else {
            d(runnable)
        }
    }
}
