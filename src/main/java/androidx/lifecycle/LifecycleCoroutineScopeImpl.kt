/*
 * Ties a coroutine scope to a Lifecycle: register() adds it as an observer, and every state change
 * checks whether the lifecycle has reached DESTROYED, which removes the observer and cancels the
 * scope's job.
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LifecycleCoroutineScopeImpl(
    private val lifecycle: Lifecycle,
    override val coroutineContext: CoroutineContext
) : LifecycleCoroutineScope(), LifecycleEventObserver {

    // registers as an observer on the main thread, or cancels at once if already destroyed
    fun register() {
        // addObserver has to run on the main thread; the immediate dispatcher runs this inline
        // when register() is already called there.
        launch(Dispatchers.Main.immediate) {
            // The only state below INITIALIZED is DESTROYED, so an already destroyed lifecycle is
            // never observed.
            if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                lifecycle.addObserver(this@LifecycleCoroutineScopeImpl)
            } else {
                this@LifecycleCoroutineScopeImpl.coroutineContext.cancel()
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }
}
