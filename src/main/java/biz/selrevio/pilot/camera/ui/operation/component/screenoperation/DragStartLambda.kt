/*
 * Records where a drag begins: the touch point becomes both the start offset and the current
 * offset, and the event is logged.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

class DragStartLambda(
    private val longPress: MutableState<Boolean>,
    private val dragStarOffset: MutableState<Offset>,
    private val offset: MutableState<Offset>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        Log2.debug(
            "onDragStart, longPress: $longPress, offset: $offset",
            "ThermalStreamOperation"
        )
        dragStarOffset.value = offset
        // The parameter shadows the field, so this. is needed to reach the state. Both offsets
        // then hold the same point when the drag starts.
        this.offset.value = offset
    }
}
