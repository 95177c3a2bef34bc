/*
 * Each slider change builds a new TuningValueUpdate holding the view model and the value, and
 * hands it with the view model's scope to i0_2.B; the class keeps no state and does not merge
 * rapid changes.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.TuningValueUpdate
import helpers.getViewModelScope
import kotlinx.coroutines.i0_2

/** 滑块数值变化时，在 viewModel 的协程作用域中启动协程提交新数值。 */
class TuningValueChangeHandler(private val viewModel: AdvancedTuningViewModel) :
    (Float) -> Unit {
    override fun invoke(value: Float) {
        val model = viewModel
        i0_2.B(getViewModelScope(model), null, null, TuningValueUpdate(model, value, null), 3)
    }
}
