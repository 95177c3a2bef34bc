/*
 * Slider callback that passes each float value to setArmVoltageCoroutine in a new coroutine.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.BatterySettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.setArmVoltageCoroutine
import kotlinx.coroutines.launch

class BatterySliderHandler(private val viewModel: BatterySettingViewModel) :
    (Float) -> Unit {
    override fun invoke(value: Float) {
        // Each value gets its own launch in viewModelScope, and none waits for an earlier one.
        viewModel.viewModelScope.launch { setArmVoltageCoroutine(viewModel, value) }
    }
}
