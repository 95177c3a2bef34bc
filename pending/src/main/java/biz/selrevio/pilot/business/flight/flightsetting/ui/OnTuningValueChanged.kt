/*
 * Forwards each new tuning value to the advanced tuning view model by launching a
 * SetTuningValueCoroutine in its scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SetTuningValueCoroutine
import kotlinx.coroutines.launch

/**
 * 当调整值发生变化时的回调处理
 *
 * @param viewModel 进阶调整的视图模型，用于处理调整值的设置
 */
class OnTuningValueChanged(private val viewModel: AdvancedTuningViewModel) :
    (Float) -> Unit {

    override fun invoke(paramFloat: Float) {
        // Every call starts its own coroutine, so a run of changes can start several jobs.
        viewModel.viewModelScope.launch(
            block = SetTuningValueCoroutine(
                viewModel,
                paramFloat, null
            )
        )
    }
}
