/*
 * Converts a numeric argument to Float and passes a SetAdvancedTuningValue for the view model and
 * that value to i0_2.B, using the scope from UiExtensions.coroutineScopeOf.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SetAdvancedTuningValue
import common.UiExtensions
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.i0_2

class ViewModelValueUpdate(private val viewModel: AdvancedTuningViewModel)  : Lambda<Any?>(1), Function1<Any?, Any?>{
    override fun invoke(p1: Any?): Any? {
        // A non-Number argument throws ClassCastException.
        invoke((p1 as Number).toFloat())
        return Unit
    }

    fun invoke(value: Float) {
        i0_2.B(UiExtensions.coroutineScopeOf(viewModel), null, null,
            SetAdvancedTuningValue(viewModel, value, null), 3)
    }
}
