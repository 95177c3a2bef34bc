package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class KeySettingLoadJob(private val viewModel: KeySettingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = viewModel.rcuServiceController ?: return
        val deferred = CompletableDeferred<List<RcuKey>?>()
        // Set before resumeTransfer so the key list response can complete it.
        controller.keyListDeferred = deferred
        controller.service?.resumeTransfer()
        val keys = deferred.await()
        // A null key list emits nothing to the dial state.
        keys?.also {
            viewModel.dialState.emit(it)
        }
    }
}
