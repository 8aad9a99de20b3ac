/*
 * Robolectric tests of the AndroidX coroutine scopes, also driving PausingDispatcher and its
 * dispatchQueue directly. They check that a lifecycle or a ViewModel hands out a single scope.
 * That scope is cancelled when the owner is destroyed or its store is cleared. They also check
 * that a paused queue holds work until it is resumed or finished.
 */
package androidx.lifecycle

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoroutineScopesTest {
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle() = registry
    }

    private class Model : ViewModel()

    /**
     * Cancellation is read from the Job in the scope's coroutine context.
     */
    private fun LifecycleCoroutineScope.cancelled() = coroutineContext[Job]!!.isCancelled

    @Test
    fun lifecycleScopeIsOnePerLifecycleAndEndsOnDestroy() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.STARTED }
        val scope = owner.lifecycle.coroutineScope
        assertSame(scope, owner.lifecycle.coroutineScope)
        assertFalse(scope.cancelled())
        owner.registry.currentState = Lifecycle.State.DESTROYED
        assertTrue(scope.cancelled())

        // A lifecycle destroyed before its scope is first requested still hands out a scope,
        // already cancelled.
        val destroyed = Owner().apply { registry.currentState = Lifecycle.State.CREATED; registry.currentState = Lifecycle.State.DESTROYED }
        assertTrue(destroyed.lifecycle.coroutineScope.cancelled())
    }

    @Test
    fun viewModelScopeIsOneAndEndsWhenCleared() {
        val store = ViewModelStore()
        val model = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[Model::class.java]
        val scope = model.viewModelScope
        assertSame(scope, model.viewModelScope)
        store.clear()
        assertTrue(scope.coroutineContext[Job]!!.isCancelled)
    }

    @Test
    fun pausedQueueHoldsBlocksUntilResumedOrFinished() {
        val dispatcher = PausingDispatcher()
        val queue = dispatcher.dispatchQueue
        val ran = mutableListOf<Int>()
        dispatcher.dispatch(EmptyCoroutineContext, Runnable { ran += 1 })
        assertTrue(ran.isEmpty())
        queue.resume()
        assertEquals(listOf(1), ran)

        queue.pause()
        dispatcher.dispatch(EmptyCoroutineContext, Runnable { ran += 2 })
        assertEquals(listOf(1), ran)
        // finish runs the held block even while paused. After finish, resume throws
        // IllegalStateException.
        queue.finish()
        assertEquals(listOf(1, 2), ran)
        assertTrue(runCatching { queue.resume() }.exceptionOrNull() is IllegalStateException)
    }
}
