/*
 * Reports a low-voltage safe-mode change, then starts the battery service if the parameter service
 * accepts the mode.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ControlMode
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent

suspend fun setLowVoltSafeMode(viewModel: BatterySettingViewModel, mode: ControlMode) {
    // The event is reported before the check, so it is sent even when the mode is rejected.
    BatterySettingViewModel.reportBatterySetEvent(viewModel, FlyEvent.BatterySetType.LOW_VOLT_SAFE_MODE, mode.name)
    // A null service yields null, not true, so nothing starts.
    if (viewModel.parameterService?.checkBatteryFailsafeLowAction(mode) == true) {
        viewModel.batteryService?.start()
    }
}
