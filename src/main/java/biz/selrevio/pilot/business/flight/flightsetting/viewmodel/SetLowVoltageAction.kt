/*
 * Reports a low-voltage battery event, writes the value through the parameter service, and starts
 * the battery service after a successful write.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent

suspend fun SetLowVoltageAction(model: BatterySettingViewModel, value: Float) {
    // Reported before the write, so it happens even if the write fails or no service exists.
    BatterySettingViewModel.reportBatterySetEvent(model, FlyEvent.BatterySetType.LOW_VOLT, value.toString())
    model.parameterService?.let { paramService ->
        val writeSuccess = paramService.isBatteryLowVoltValid(value)
        if (writeSuccess) {
            model.batteryService?.start()
        }
    }
}
