/*
 * Wraps a close callback so that invoking it first runs the callback and then turns full-screen
 * thermal measuring off.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState

/**
 * 热测温区域关闭
 *
 * @param onRectClose 关闭回调
 * @param thermalMeasureFullScreen 是否全屏测温
 */
class RectCloseHandler2(
    private val onRectClose: () -> Unit,
    private val thermalMeasureFullScreen: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        onRectClose.invoke()
        // The flag is cleared after the callback runs, so the callback still sees the old value.
        thermalMeasureFullScreen.value = false
    }
}
