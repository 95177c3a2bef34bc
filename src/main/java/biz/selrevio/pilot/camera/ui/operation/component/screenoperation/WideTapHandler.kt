/*
 * Sorts taps by horizontal position. Taps in the right half of the view start a point measurement,
 * and all other taps go to the general tap callback. Every tap also clears the long-press flag.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import app.log.Log2

/**
 * [WideTapHandler] 类是一个回调处理器。
 *
 * @property size 画面大小。
 * @property onPointerTempMeasure 点测回调函数。
 * @property onWideTap 轻点回调函数。
 * @property longPress 长按标志。
 */
class WideTapHandler(
    private val size: MutableState<Size>,
    private val onPointerTempMeasure: (Offset) -> Unit,
    private val onWideTap: (Offset) -> Unit,
    private val longPress: MutableState<Boolean>
) : (Offset) -> Unit {

    /**
     * 当轻点事件发生时，此函数会被调用。
     *
     * @param p1 轻点事件的坐标。
     */
    override fun invoke(p1: Offset) {
        // Example: the view is 1000 wide. A tap at x=600 goes to onPointerTempMeasure. A tap at
        // exactly x=500 is not greater than 500, so it goes to onWideTap.
        if (p1.x > size.value.width / 2) {
            onPointerTempMeasure.invoke(p1)
        } else {
            onWideTap.invoke(p1)
        }

        // The flag is cleared after the callbacks run, so they still see the long-press state from
        // before the tap.
        longPress.value = false
        Log2.debug("onTap, longPress: ${longPress.value}", "WideThermalStreamOperation")
    }
}
