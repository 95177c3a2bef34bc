/*
 * Closes a drag. If a long press was active, it sends a zero movement and clears the flag. In
 * every case it then resets both positions to Offset.Unspecified.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

/**
 * 变焦宽视拖动结束回调，挂载在detectDragGestures的onDragEnd参数
 *
 * @property longPress 是否长按
 * @property offset 拖动偏移量
 * @property onMove 云台移动回调
 * @property dragStarOffset 拖动开始位置
 */
class ZoomDragEndHandler(
    private val longPress: MutableState<Boolean>,
    private val offset: MutableState<Offset>,
    private val onMove: (Float, Float) -> Unit,
    private val dragStarOffset: MutableState<Offset>,
) : () -> Unit {

    override fun invoke() {
        Log2.debug("onDragEnd, longPress: $longPress, offset: $offset", "ZoomThermalStreamOperation")

        // onMove(0, 0) is sent only after a long-press drag; a plain drag ends without this call.
        if (longPress.value) {
            onMove.invoke(0f, 0f)
            longPress.value = false
        }

        // Both positions are reset whatever longPress was, so the next drag's start handler must
        // set them again.
        offset.value = Offset.Unspecified
        dragStarOffset.value = Offset.Unspecified
    }
}
