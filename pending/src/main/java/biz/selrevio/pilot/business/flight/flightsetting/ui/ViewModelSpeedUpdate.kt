/*
 * Converts a numeric callback argument to Float and hands an AdvancedTuningSetValueCoroutine3,
 * built from the view model and that value, to i0_2.B with the view model's coroutine scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningSetValueCoroutine3
import common.UiExtensions
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.i0_2

class ViewModelSpeedUpdate(private val viewModel: AdvancedTuningViewModel) : Lambda<Any?>(1), Function1<Any?, Any?>{
    override fun invoke(p1: Any?): Any? {
        // Any Number is accepted, so an Int 2 arrives as 2.0f.
        invoke((p1 as Number).toFloat())
        return Unit
    }

    fun invoke(value: Float) {
        i0_2.B(UiExtensions.coroutineScopeOf(viewModel), null, null,
            AdvancedTuningSetValueCoroutine3(viewModel, value, null), 3)
    }

}
