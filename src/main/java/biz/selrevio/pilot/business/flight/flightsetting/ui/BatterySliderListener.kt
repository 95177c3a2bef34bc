/*
 * Starts a new coroutine in the view model's scope for each slider value, which builds
 * BatteryLowVoltSetter and invokes it; earlier launches are not cancelled.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.BatterySettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.BatteryLowVoltSetter
import kotlinx.coroutines.launch

class BatterySliderListener(
    private val viewModel: BatterySettingViewModel
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        viewModel.viewModelScope.launch(
            block = { BatteryLowVoltSetter(viewModel, value)() }
        )
    }

}
