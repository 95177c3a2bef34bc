/*
 * Passes each float from the UI into a coroutine on the view model's scope that calls
 * SetLowVoltageAction with the view model and the value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.BatterySettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SetLowVoltageAction
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class BatterySettingFloatLambda(
    private val viewModel: BatterySettingViewModel
) : Lambda<Unit>(1), Function1<Float, Unit> {

    override fun invoke(it: Float) {
        viewModel.viewModelScope.launch {
            SetLowVoltageAction(viewModel, it)
        }
    }
}
