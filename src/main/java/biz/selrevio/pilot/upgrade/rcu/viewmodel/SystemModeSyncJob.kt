/*
 * Sends stopRecording to the RCU service, then suspends on a deferred stored on the controller
 * until it is completed with a Channel15Mode, which replaces the view model's channel 15 mode.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.Channel15Mode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

class SystemModeSyncJob(
    private val viewModel: SystemSettingViewModel
) {
    suspend fun run() {
        val repo = viewModel.rcuServiceController ?: return
        val deferred = CompletableDeferred<Channel15Mode?>()
        repo.channel15ModeDeferred = deferred
        // With a null service no request is sent, yet await still waits on the deferred.
        repo.service?.stopRecording()
        val result = deferred.await()
        // A null mode leaves the channel 15 mode as it was.
        result?.let { mode ->
            viewModel.mutableChannel15Mode.update { mode }
        }
    }
}
