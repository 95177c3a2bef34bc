/*
 * Suspend job that resumes the service transfer and waits for the dial wheel auto-center list on a
 * deferred installed on the controller. It emits that list to dialSettingsState.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.RCDialWheelAutoCenterInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class KeySettingLoadJob(private val viewModel: KeySettingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = viewModel.serviceController ?: return
        val deferred = CompletableDeferred<List<RCDialWheelAutoCenterInfo>?>()
        controller.dialWheelAutoCenterDeferred = deferred
        controller.service?.resumeTransfer()
        // A null controller has already ended the job; a null result emits nothing.
        val keys = deferred.await()
        keys?.also {
            viewModel.dialSettingsState.emit(it)
        }
    }
}
