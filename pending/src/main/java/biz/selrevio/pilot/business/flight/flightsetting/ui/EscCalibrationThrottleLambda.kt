/*
 * Forwards a float from the UI, cut to an integer, as the max argument of
 * EscCalibrationMaxCoroutine, which is launched on the view model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscCalibrationMaxCoroutine
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscCalibrationViewModel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class EscCalibrationThrottleLambda(
    private val viewModel: EscCalibrationViewModel
) : Lambda<Unit>(1), Function1<Float, Unit> {

    override fun invoke(it: Float) {
        // toInt truncates toward zero, so 1499.9f becomes 1499 and -0.5f becomes 0.
        viewModel.viewModelScope.launch(
            block = EscCalibrationMaxCoroutine(viewModel, max = it.toInt())
        )
    }
}
