/*
 * Gives each ViewModel a single coroutine scope, stored as a tag; the scope is Closeable, so
 * closing the tags cancels it.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private const val JOB_KEY = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"

val ViewModel.viewModelScope: CoroutineScope
    get() {
        // setTagIfAbsent returns the value already stored, so racing callers share one scope.
        val scope: CoroutineScope? = this.getTag(JOB_KEY)
        if (scope != null) {
            return scope
        }
        // With SupervisorJob, one failed child coroutine does not cancel its siblings or the
        // scope.
        return setTagIfAbsent(JOB_KEY, CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate))
    }
