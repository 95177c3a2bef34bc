/*
 * Feeds the repository's connection status flow into a SwitchingFlowCollector built with 11 and
 * the view model; the cast throws unless the repository is a MavFlyControlRepository.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.compose.ui.platform.SwitchingFlowCollector
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

data class EscCalibrationCollector(
    val viewModel: EscCalibrationViewModel,
) {
    suspend fun execute() {
        // 持续收集连接状态，不会正常返回
        (viewModel.flyControlRepository as MavFlyControlRepository).connectionStatusFlow.collect(SwitchingFlowCollector(11, viewModel))
    }
}
