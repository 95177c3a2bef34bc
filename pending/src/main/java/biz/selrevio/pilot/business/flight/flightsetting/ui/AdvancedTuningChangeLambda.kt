/*
 * Passes each float a tuning control emits to a coroutine launched in the view model scope, which
 * runs ApplyTuningValueAndRefreshAction with that value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.ApplyTuningValueAndRefreshAction
import kotlinx.coroutines.launch

/**
 * 调参数值变化回调：以新的数值在 ViewModel 作用域中启动协程。
 *
 * @property viewModel AdvancedTuningViewModel 实例
 */
class AdvancedTuningChangeLambda(
    private val viewModel: AdvancedTuningViewModel,
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        // launch does not suspend, so invoke returns before the value is applied.
        getViewModelScope(viewModel).launch(
            block = ApplyTuningValueAndRefreshAction(viewModel, value, null),
        )
    }
}
