/*
 * Begins a drag by logging, then recording the touch position as both the start offset and the
 * current offset, which DragEndAction later resets.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

class DragStartAction(
    private val longPress: MutableState<Boolean>,
    private val dragStarOffset: MutableState<Offset>,
    private val offset: MutableState<Offset>,
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        onDragStart(position)
    }

    private fun onDragStart(offset: Offset) {
        // Here $offset is the parameter, the new position, not the stored state.
        Log2.debug(
            "onDragStart, longPress: $longPress, offset: $offset",
            "ZoomStreamOperation",
        )

        dragStarOffset.value = offset
        // this. selects the MutableState field, because the parameter named offset shadows it.
        this.offset.value = offset
    }
}
