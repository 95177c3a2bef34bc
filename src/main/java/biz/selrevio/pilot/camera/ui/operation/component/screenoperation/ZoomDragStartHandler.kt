/*
 * Records where a drag begins by setting both the start offset and the current offset to the touch
 * point. DragEndHandler sets both back to zero when the drag ends.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

/**
 * 拖拽开始
 */
class ZoomDragStartHandler(
    private val longPress: MutableState<Boolean>,
    private val dragStarOffset: MutableState<Offset>,
    private val offset: MutableState<Offset>
) : (Offset) -> Unit {
    override fun invoke(startOffset: Offset) {
        Log2.debug("onDragStart, longPress: $longPress, offset: $startOffset", "ZoomThermalStreamOperation")
        // The two values are equal when a drag starts.
        dragStarOffset.value = startOffset
        offset.value = startOffset
    }

}
