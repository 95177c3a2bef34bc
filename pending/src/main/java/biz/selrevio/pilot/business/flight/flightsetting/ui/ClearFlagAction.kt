/*
 * Zero-argument callback that writes false into the view model's upgradeDoneState flow.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.flow.update

/**
 * 将 upgradeDoneState 标志位清为 false。
 */
internal class ClearFlagAction(private val viewModel: FlightControlSettingViewModel) :
    () -> Unit {
    override fun invoke() {
        // The update lambda ignores the old value, so repeated calls keep the flag false.
        viewModel.upgradeDoneState.update { false }
    }
}
