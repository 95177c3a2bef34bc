/*
 * Disables the button, sets its text and invokes the current click callback, in that order,
 * matching ShowCalibratingStateAction step for step.
 */
package biz.selrevio.pilot.bu.rcu.ui.calibration

import androidx.compose.runtime.MutableState

/**
 * 开始校准状态更新动作器 (StartCalibratingAction)
 * 禁用按钮、把按钮文字改为校准中文案，然后执行当前的点击回调。
 */
class StartCalibratingAction(
    private val calibratingText: String,
    private val btnEnable: MutableState<Boolean>,
    private val btnText: MutableState<String>,
    private val click: MutableState<() -> Unit>) : Function0<Unit> {
    override fun invoke() {
        btnEnable.value = false
        btnText.value = calibratingText
        // Runs last, so the callback already sees btnEnable false and the new text.
        click.value()
    }
}
