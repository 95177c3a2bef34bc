/*
 * Reports the critical low voltage as a battery event, then applies it via isBatteryCriticalVolt,
 * starting the battery service only on a true result.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent

class BatteryLowVoltSetter(
    private val viewModel: BatterySettingViewModel,
    private val value: Float
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The event is sent before the parameter call, so it is reported even if applying fails.
        BatterySettingViewModel.reportBatterySetEvent(
            viewModel,
            FlyEvent.BatterySetType.CRA_LOW_VOLT,
            value.toString()
        )

        val result = viewModel.parameterService?.isBatteryCriticalVolt(value)
        if (result == true) {
            viewModel.batteryService?.start()
        }
    }
}
