/*
 * Wraps a coroutine context as a scope that is also Closeable, so calling close() cancels that
 * context's job and every coroutine started in it.
 */
package androidx.lifecycle

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// a scope that ViewModel closes, and so cancels, when it is cleared
class CloseableCoroutineScope(context: CoroutineContext) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context

    override fun close() {
        coroutineContext.cancel()
    }
}
