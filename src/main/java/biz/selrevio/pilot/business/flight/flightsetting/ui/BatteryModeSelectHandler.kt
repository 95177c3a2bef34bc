/*
 * Applies a chosen battery control mode as the low-voltage safe mode by launching
 * setLowVoltSafeMode on the battery view model's scope, so the suspend call runs outside the plain
 * selection callback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ControlMode
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.setLowVoltSafeMode
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.BatterySettingViewModel
import kotlinx.coroutines.launch

/**
 * 电池模式选择回调
 * [mode] 电池模式
 */
class BatteryModeSelectHandler(private val viewModel: BatterySettingViewModel) : (ControlMode) -> Unit {

    override fun invoke(mode: ControlMode) {
        viewModel.viewModelScope.launch { setLowVoltSafeMode(viewModel, mode) }
    }
}
