/*
 * Gives each Lifecycle a single, lazily created coroutine scope, stored in mInternalScopeRef with
 * compare-and-set so that concurrent first calls agree on one instance.
 */
package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val Lifecycle.coroutineScope: LifecycleCoroutineScope
    get() {
        // Retries until a scope is stored; only the compareAndSet winner calls register(), and a loser
        // returns the stored scope on the next pass.
        while (true) {
            val existing = mInternalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existing != null) {
                return existing
            }
            // A scope that loses the race is dropped; it was never registered, so it observes
            // nothing.
            val newScope = LifecycleCoroutineScopeImpl(this, SupervisorJob() + Dispatchers.Main.immediate)
            if (mInternalScopeRef.compareAndSet(null, newScope)) {
                newScope.register()
                return newScope
            }
        }
    }
