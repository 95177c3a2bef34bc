/*
 * Records where a drag begins. It puts the touch point into both the start position and the
 * current position, so the reported distance begins at zero.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

/**
 * 宽视热图拖动开始回调，挂载在detectDragGestures的onDragStart参数
 *
 * @property longPress 是否长按
 * @property dragStarOffset 拖动开始的位置
 * @property offset 拖动偏移量
 */
class WideThermalDragStartHandler(
    private val longPress: MutableState<Boolean>,
    private val dragStarOffset: MutableState<Offset>,
    private val offset: MutableState<Offset>
) : (Offset) -> Unit {

    override fun invoke(p1: Offset) {
        Log2.debug("onDragStart, longPress: $longPress, offset: $p1", "WideThermalStreamOperation")

        dragStarOffset.value = p1
        // The long-press flag is only logged here and never changed. The end or tap handlers are
        // what clear it.
        offset.value = p1
    }
}
