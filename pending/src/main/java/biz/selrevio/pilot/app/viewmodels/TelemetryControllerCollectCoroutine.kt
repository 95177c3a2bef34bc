/*
 * Collects a TelemetryController's heartbeat flow and copies the link endpoints into the telemetry
 * UI state.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.core.flycontrol.controller.telemetry.TelemetryController
import kotlinx.coroutines.flow.update

private suspend fun TelemetryViewModel.collectHeartbeat(it: TelemetryController) {
    // The inner it shadows the controller parameter, so inside this lambda it is each heartbeat.
    it.lastHeartbeatFlow.collect {
        // Update copies the remote address and both ports. Initialization resets them to the
        // string "Null" and port 0. Any other heartbeat is ignored.
        when (it) {
            is TelemetryHeartbeat.Update -> {
                _uiState.update { state ->
                    state.copy(
                        remoteIP = it.remoteAddr,
                        remotePort = it.remotePort,
                        localPort = it.localPort,
                    )
                }
            }
            is TelemetryHeartbeat.Initialization -> {
                _uiState.update { state ->
                    state.copy(
                        remoteIP = "Null",
                        remotePort = 0,
                        localPort = 0,
                    )
                }
            }
            else -> {}
        }
    }
}
