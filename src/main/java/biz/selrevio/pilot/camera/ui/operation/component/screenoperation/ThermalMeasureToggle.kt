/*
 * A callback that flips full-screen rectangle measuring and asks for a new measurement to match
 * the new state. Entering full screen always measures a fixed box in the right half. Leaving it
 * re-measures prevMeasureRect only when that rectangle is not Rect.Zero. This class only reads
 * prevMeasureRect and never writes it.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/**
 * 切换矩形测温全屏：
 * - 进入全屏时以右半屏的大部分区域作为测量框
 * - 退出全屏时若原测量框非空则重新测量原框
 */
internal class ThermalMeasureToggle(
    private val thermalMeasureFullScreen: MutableState<Boolean>,
    private val onRectMeasure: (Rect) -> Unit,
    private val size: MutableState<Size>,
    private val prevMeasureRect: MutableState<Rect>
) : () -> Unit {
    override fun invoke() {
        thermalMeasureFullScreen.value = !thermalMeasureFullScreen.value
        if (thermalMeasureFullScreen.value) {
            // The box spans 55% to 95% of the width and 10% to 90% of the height. For a 1000×600
            // size this gives Rect(550, 60, 950, 540).
            onRectMeasure(
                Rect(
                    size.value.width / 2f * 1.1f,
                    size.value.height * 0.1f,
                    size.value.width / 2f * 1.9f,
                    size.value.height * 0.9f
                )
            )
        } else if (prevMeasureRect.value != Rect.Zero) {
            onRectMeasure(prevMeasureRect.value)
        }
    }
}
