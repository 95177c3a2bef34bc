/*
 * Turns a float from the UI into a coroutine on the view model's scope that runs
 * AdvancedTuningSetValueCoroutine2 with that value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningSetValueCoroutine2
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class AdvancedTuningFloatLambda(
    private val viewModel: AdvancedTuningViewModel
) : Lambda<Unit>(1), Function1<Float, Unit> {

    override fun invoke(it: Float) {
        // Each call launches a separate job, and the caller does not wait for it to finish.
        viewModel.viewModelScope.launch(
            block = AdvancedTuningSetValueCoroutine2(viewModel, it)
        )
    }
}
