package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

// the scope tied to a Lifecycle; cancelled when the lifecycle is destroyed
abstract class LifecycleCoroutineScope : CoroutineScope
