/*
 * Records an arm voltage battery setting event, then starts the battery service when the parameter
 * service says the voltage is reached.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent

suspend fun setArmVoltageCoroutine(model: BatterySettingViewModel, volt: Float) {
    val parameterController = model.parameterService ?: return
    // Reported regardless of the check below.
    BatterySettingViewModel.reportBatterySetEvent(
        model,
        FlyEvent.BatterySetType.ARM_VOLT,
        volt.toString(),
    )
    if (parameterController.isBatteryArmVoltReached(volt)) {
        val batteryController = model.batteryService
        batteryController?.start()
    }
}
