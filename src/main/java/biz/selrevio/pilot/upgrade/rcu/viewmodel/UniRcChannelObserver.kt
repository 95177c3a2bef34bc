package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit): launched by DeviceTypeLoader for UNIRC7
 * and UNIRC10 only, the devices with the air-plane mode section, next to the load of its RC channel.
 * It reads the air-plane mode from the controller into the channel page's airPlaneModeFlow.
 */
class UniRcChannelObserver(private val viewModel: ChannelViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = viewModel.rcuServiceController ?: return
        val airPlaneModeData = controller.requestAirPlaneModeData()
        viewModel.airPlaneModeFlow.emit(airPlaneModeData.mode)
    }
}
