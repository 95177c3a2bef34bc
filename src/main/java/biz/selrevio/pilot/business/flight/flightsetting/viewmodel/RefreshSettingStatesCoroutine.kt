/*
 * Rereads the battery arm, low and critical voltages and the low and failsafe actions, storing
 * each in its state flow one after another.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun FlightControlSettingViewModel.refreshSettingStates() {
    // flycontroller system params refresh
    _batteryArmVoltage.update { readBatteryArmVoltage() }
    _batteryLowVoltage.update { readBatteryLowVoltage() }
    _batteryCriticalVoltage.update { readBatteryCriticalVoltage() }
    _batteryLowAction.update { readBatteryLowAction() }
    _batteryFailsafeAction.update { readBatteryFailsafeAction() }
}
