/*
 * Sets the failsafe action for critically low voltage: it reports the chosen mode as a
 * battery-setting event, applies it through the parameter service, and restarts the battery
 * service on success.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailsafeAction
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent

class BatterySafeModeSetter(
    private val viewModel: BatterySettingViewModel,
    private val mode: FailsafeAction,
) {
    suspend operator fun invoke() {
        // The event is reported before the write and even when no parameter service exists.
        BatterySettingViewModel.reportBatterySetEvent(viewModel,
            FlyEvent.BatterySetType.CRA_LOW_VOLT_SAFE_MODE,
            mode.name
        )

        val service = viewModel.parameterService ?: return

        val result = service.applyFailsafeAction(mode)
        // A false or null result leaves the battery service untouched.
        if (result == true) {
            viewModel.batteryService?.start()
        }
    }
}
