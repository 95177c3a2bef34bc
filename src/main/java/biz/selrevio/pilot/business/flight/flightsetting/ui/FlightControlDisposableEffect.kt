/*
 * Serves as the body of a DisposableEffect. Each invocation ignores the scope and returns a
 * FlightSettingDisposable built from the view model and 0, which Compose disposes when the effect
 * leaves composition.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlin.jvm.internal.Lambda

class FlightControlDisposableEffect(
    private val viewModel: FlightControlSettingViewModel
) : Lambda<DisposableEffectResult>(1), Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(DisposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return FlightSettingDisposable(viewModel, 0)
    }

}
