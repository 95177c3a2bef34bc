/*
 * On drag start, puts the touch position into both the start offset and the running offset. Drag
 * steps then add up from that point, while the start offset keeps the origin.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

class DragStartHandler(
    private val longPress: MutableState<Boolean>,
    private val dragStarOffset: MutableState<Offset>,
    private val offset: MutableState<Offset>,
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        // longPress is only read here, for the log, and is not changed.
        Log2.debug(
            "onDragStart, longPress: $longPress, offset: $it",
            "WideThermalStreamOperation"
        )
        dragStarOffset.value = it
        offset.value = it
    }
}
