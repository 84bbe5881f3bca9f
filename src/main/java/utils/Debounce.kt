package utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wraps an action so that calls made while the previous one still runs, or within
 * [waitMillis] after it, are dropped. The action runs in [scope].
 */
fun debounced(scope: CoroutineScope, waitMillis: Long = 500L, action: () -> Unit): () -> Unit {
    var job: Job? = null
    return {
        if (job?.isActive != true) {
            job = scope.launch {
                action()
                delay(waitMillis)
            }
        }
    }
}
