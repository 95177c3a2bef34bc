/*
 * Reacts to connection state changes on the telemetry view model's link. On disconnect it clears
 * the displayed text. On connect it takes the fly controller from the repository and collects its
 * telemetry status with a SwitchingFlowCollector, so this emit does not return while that
 * collection runs.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.flow.FlowCollector
import app.log.Log2

/**
 * 收集连接状态的 FlowCollector
 */
class ConnectionStateCollector(
    private val viewModel: TelemetryLibViewModel
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        Log2.info("connectionState: $value", "TelemetryLibViewModel")
        if (!value) {
            viewModel.mutableText.value = ""
        } else {
            val flyController = (viewModel.flyControlRepository as MavFlyControlRepository).getFlyController()
            flyController?.let {
                (it as FlyController).telemetryStatus.collect(androidx.compose.ui.platform.SwitchingFlowCollector(7, viewModel))
            }
        }
    }
}
