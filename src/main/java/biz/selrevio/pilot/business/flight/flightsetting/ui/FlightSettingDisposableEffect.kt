/*
 * Supplies the DisposableEffect body for the flight settings screen. Each time the effect enters
 * composition, it returns a FlightSettingDisposable built from the view model. Compose calls that
 * result's dispose when the effect leaves composition.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

/**
 * 飞行设置界面的 DisposableEffect 回调，返回释放时执行的处理
 *
 * @param viewModel 飞行控制设置的ViewModel
 */
class FlightSettingDisposableEffect(private val viewModel: FlightControlSettingViewModel) :
    (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        FlightSettingDisposable(viewModel, 1)
}
