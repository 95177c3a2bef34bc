/*
 * Collects the controller's system setting flow into SystemSettingFlowCollector for as long as
 * this coroutine runs; a missing controller or flow ends it immediately.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.CoroutineScope

class SettingsRefreshCollector(private val viewModel: SystemSettingViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val controller = viewModel.rcuServiceController ?: return
        val flow = controller.systemSettingFlow() ?: return
        // Collecting a state flow never completes normally.
        flow.collect(SystemSettingFlowCollector)
    }
}
