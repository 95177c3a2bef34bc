/*
 * Feeds the controller's acquired flow into a SwitchingFlowCollector, and does nothing when the
 * controller or that flow is null.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.compose.ui.platform.SwitchingFlowCollector

internal class ChannelStateCollector(private val viewModel: ChannelViewModel) {
    suspend fun run() {
        val service = viewModel.rcuServiceController ?: return
        service.acquire()?.collect(SwitchingFlowCollector(20, viewModel))
    }
}
