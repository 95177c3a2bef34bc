/*
 * Updates two shared MutableStates, then runs whatever callback click currently holds.
 */
package biz.selrevio.pilot.bu.rcu.ui.calibration

import androidx.compose.runtime.MutableState

/**
 * 显示校准中状态操作处理器 (ShowCalibratingStateAction)
 * 禁用按钮、把按钮文字改为校准中文案，然后执行当前的点击回调。
 */
class ShowCalibratingStateAction(
    private val calibratingText: String,
    private val btnEnable: MutableState<Boolean>,
    private val btnText: MutableState<String>,
    private val click: MutableState<() -> Unit>) : Function0<Unit> {
    override fun invoke() {
            btnEnable.value = false
            btnText.value = calibratingText
            // click is read at call time, so swapping click.value changes what runs. The button is
            // already disabled by then.
            click.value()
        }
    }
