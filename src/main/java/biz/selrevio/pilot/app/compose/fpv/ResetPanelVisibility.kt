/*
 * Click handler over four shared visibility flags that leaves the light mode panel as the only one
 * that can stay open.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

// 关闭其他面板，并切换灯光模式面板的显示
class ResetPanelVisibility(
    private val showGimbalControl: MutableState<Boolean>,
    private val showStrobe: MutableState<Boolean>,
    private val showCalibration: MutableState<Boolean>,
    private val showLightMode: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showGimbalControl.value = false
        showStrobe.value = false
        showCalibration.value = false
        // Toggled last, so a second call hides light mode too and leaves all four panels closed.
        showLightMode.value = !showLightMode.value
    }
}
