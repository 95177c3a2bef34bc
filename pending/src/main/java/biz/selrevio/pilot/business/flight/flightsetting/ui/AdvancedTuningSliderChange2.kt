/*
 * Slider change callback that hands each new value to AdvancedTuningSetter and runs it in a
 * coroutine launched in the view model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningSetter
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import kotlinx.coroutines.launch

/**
 * 数值变化时，在 viewModelScope 中启动 AdvancedTuningSetter 协程。
 */
internal class AdvancedTuningSliderChange2(
    private val viewModel: AdvancedTuningViewModel
) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        // Every slider change launches its own coroutine with the value captured, and this call
        // cancels no earlier one; all of them end when viewModelScope is cancelled.
        viewModel.viewModelScope.launch(block = AdvancedTuningSetter(this@AdvancedTuningSliderChange2.viewModel, p1, null))
    }
}
