/*
 * Collects the repository's connection status flow and turns each state into a parameter service
 * notification; the call suspends until that flow ends or its coroutine is cancelled.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository

/**
 * 持续收集飞控连接状态。
 */
private suspend fun FlightControlSettingViewModel.FlightStateCollector() {
    (flyControlRepository as MavFlyControlRepository).connectionStatusFlow.collect {
        // With a null parameter service, every branch does nothing.
        when (it) {
            is FlightConnectState.Connected -> {
                parameterService?.notifyParamsInitialized()
            }
            is FlightConnectState.Connecting -> {
                parameterService?.notifyParameterTransferStarted()
            }
            FlightConnectState.Disconnected -> {
                parameterService?.notifyParameterTransferComplete()
            }
        }
    }
}
