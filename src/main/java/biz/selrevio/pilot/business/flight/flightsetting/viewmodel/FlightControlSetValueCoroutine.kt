package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal class FlightControlSetValueCoroutine(
    private val viewModel: FlightControlSettingViewModel,
    private val value: Float,
) {
    suspend fun run() {
        // value is only checked, never stored; the low voltage is reread instead.
        if (viewModel.parameterService?.isBatteryLowVoltValid(value) != true) return
        viewModel._batteryLowVoltage.update { viewModel.readBatteryLowVoltage() }
    }
}
