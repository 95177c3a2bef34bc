/*
 * Callable that flips the brightness slider visibility state, so two invocations restore the
 * original value.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

class ToggleBrightnessSliderAction(
    private val showBrightnessSlider: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke(): Unit {
        showBrightnessSlider.value = showBrightnessSlider.value.not()
    }
}
