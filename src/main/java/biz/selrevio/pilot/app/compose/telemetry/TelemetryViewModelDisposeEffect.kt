/*
 * Effect body that sets nothing up on entry. It returns a DispatchingDisposableResult built around
 * the view model, which Compose disposes when the effect leaves composition.
 */
package biz.selrevio.pilot.app.compose.telemetry

import androidx.activity.compose.DispatchingDisposableResult
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import biz.selrevio.pilot.app.viewmodels.TelemetryViewModel

class TelemetryViewModelDisposeEffect(
    private val viewModel: TelemetryViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult {
        val innerSwitchModel = viewModel
        return DispatchingDisposableResult(12, innerSwitchModel)
    }
}
