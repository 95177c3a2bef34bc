/*
 * Handles each drag move. It adds the move delta to offset and reports the distance from the drag
 * start point as a fraction of the view size. offset and dragStarOffset must already hold the
 * start point when the first move arrives; a start handler such as WideThermalDragStartHandler
 * sets them.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import app.log.Log2

/**
 * 宽视拖动回调，挂载在detectDragGestures的onDrag参数
 *
 * @property offset 偏移量
 * @property dragStarOffset 拖动开始的偏移量
 * @property longPress 是否长按
 * @property size 画面的size
 * @property onMove 云台移动回调
 */
class WideStreamDragHandler(
    private val offset: MutableState<Offset>,
    private val dragStarOffset: MutableState<Offset>,
    private val longPress: MutableState<Boolean>,
    private val size: MutableState<Size>,
    private val onMove: (Float, Float) -> Unit
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(p1: PointerInputChange, p2: Offset) {
        // Consuming the change keeps other gesture detectors on the same pointer from acting on
        // this move.
        p1.consume()
        // Since offset starts at the touch-down point, adding every delta keeps it at the
        // pointer's current position.
        offset.value = Offset(
            offset.value.x + p2.x,
            offset.value.y + p2.y
        )

        Log2.debug(
            "offset: $offset, " +
                    "dragStartOffset: $dragStarOffset, " +
                    "longPress: $longPress, " +
                    "width: ${size.value.width}, " +
                    "height: ${size.value.height}",
            "ZoomWideStreamOperation"
        )

        // Example: drag starts at (100, 50), the pointer is now at (300, 50) and the view is
        // 1000×500, so onMove gets (0.2, 0). Each call reports the total from the start, not the
        // latest step.
        onMove.invoke(
            (offset.value.x - dragStarOffset.value.x) / size.value.width,
            (offset.value.y - dragStarOffset.value.y) / size.value.height
        )
    }
}
