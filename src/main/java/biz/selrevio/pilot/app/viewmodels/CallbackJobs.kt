package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Written for the rebuild (missing from the first commit): the coroutine bodies CallbackAdapter
 * launches on the main dispatcher for AppViewModel's downloads: the download's result callback gets
 * true (success) or false (failure). The continuation argument of their Java caller is not used.
 */
class CallbackSuccessJob(
    private val callback: (Boolean) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(true)
    }
}

/** Written for the rebuild: as [CallbackSuccessJob], with false. */
class CallbackFailureJob(
    private val callback: (Boolean) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(false)
    }
}
