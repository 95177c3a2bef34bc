/*
 * Cleans up when a drag ends. If a long press was active, it sends a zero move through onMove and
 * clears the flag. It then puts both the current and start offsets back to zero.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

/**
 * 拖拽结束
 */
class DragEndHandler(
    private val longPress: MutableState<Boolean>,
    private val offset: MutableState<Offset>,
    private val onMove: (Float, Float) -> Unit,
    private val dragStarOffset: MutableState<Offset>
) : () -> Unit {
    override operator fun invoke() {
        Log2.debug("onDragEnd, longPress: $longPress, offset: $offset", "ThermalStreamOperation")
        if (longPress.value) {
            onMove(0F, 0F)
            longPress.value = false
        }
        // Both offsets are reset whether or not a long press was active.
        offset.value = Offset.Zero
        dragStarOffset.value = Offset.Zero
    }

}
