/*
 * A rectangle-close callback that forwards to the outer close and then leaves full-screen
 * measuring.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState

/** 矩形测温关闭回调：先触发外部关闭，再把全屏标志回落。 */
internal class RectCloseHandler(
    private val onRectClose: () -> Unit,
    private val thermalMeasureFullScreen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onRectClose()
        // This runs after onRectClose, so the flag drops even when the outer close does nothing.
        thermalMeasureFullScreen.value = false
    }
}
