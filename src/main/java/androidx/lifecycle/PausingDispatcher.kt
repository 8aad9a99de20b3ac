/*
 * Coroutines dispatched here run on the main thread, and only while dispatchQueue is resumed or
 * finished; callers drive that queue through the exposed field.
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class PausingDispatcher : CoroutineDispatcher() {

    @JvmField
    val dispatchQueue = DispatchQueue()

    /**
     * Every block goes through dispatchQueue, so pausing it holds dispatched coroutines.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        dispatchQueue.dispatchAndEnqueue(block)
    }
}
