/*
 * Suspend job that restarts the view model's RCU service through its service controller.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.CoroutineScope

class FirmwareMismatchRestartJob(private val viewModel: FirmwareMismatchViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.rcuRepository.rcuServiceController?.service?.restartService()
        // This call still runs when the service is null; only a null controller skips both calls.
        viewModel.rcuRepository.rcuServiceController?.requestRestart(false)
    }
}
