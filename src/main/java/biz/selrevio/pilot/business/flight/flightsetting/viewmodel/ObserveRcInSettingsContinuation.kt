/*
 * Collects the repository's connection status into a SwitchingFlowCollector; the cast throws
 * ClassCastException when the repository is not a MavFlyControlRepository.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.compose.ui.platform.SwitchingFlowCollector
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

// 内部类：收集飞控仓库的状态流
internal class ObserveRcInSettingsContinuation(
    private val viewModel: RcInSettingViewModel
) {
    suspend operator fun invoke() {
        (viewModel.flyControlRepository as MavFlyControlRepository).connectionStatusFlow.collect(
            SwitchingFlowCollector(16, viewModel)
        )
    }
}
