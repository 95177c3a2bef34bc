/*
 * Applies a chosen failsafe action as the battery safe mode. It launches a coroutine in the view
 * model's scope that builds a BatterySafeModeSetter and invokes it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailsafeAction
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.BatterySafeModeSetter
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.BatterySettingViewModel
import kotlinx.coroutines.launch

/**
 * 处理电池模式选择事件的回调类
 *
 * @param viewModel 电池设置视图模型，用于处理电池模式的逻辑
 */
class OnBatteryModeSelected(private val viewModel: BatterySettingViewModel) :
    (FailsafeAction) -> Unit {

    override fun invoke(mode: FailsafeAction) {
        // Each selection launches its own coroutine in viewModelScope, which is cancelled when the
        // view model is cleared.
        viewModel.viewModelScope.launch(
            block = { BatterySafeModeSetter(
                viewModel,
                mode
            )() }
        )
    }
}
