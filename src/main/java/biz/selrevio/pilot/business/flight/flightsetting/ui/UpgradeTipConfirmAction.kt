package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.flow.update

/**
 * Written for the rebuild (missing from the first commit): the dismiss of the flight control
 * settings' upgrade tip. The tip is shown while the view model's showUpgradeDialog holds true (set
 * when a newer CAN firmware is found), so closing it clears that flag.
 */
class UpgradeTipConfirmAction(
    private val viewModel: FlightControlSettingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel._showUpgradeDialog.update { false }
    }
}
