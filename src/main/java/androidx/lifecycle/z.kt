package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class z : CoroutineDispatcher() {

    @JvmField
    val b = e()

    /**
     * Every block goes through e, so pausing e holds dispatched coroutines.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        b.h(block)
    }
}
