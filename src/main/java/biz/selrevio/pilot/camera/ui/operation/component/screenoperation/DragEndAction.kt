/*
 * Ends a drag by clearing drag state: when a long press was active it reports a zero move through
 * onMove and clears the flag, then both offsets return to zero. DragStartAction sets these same
 * offsets when a drag begins.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

class DragEndAction(
    private val longPress: MutableState<Boolean>,
    private val offset: MutableState<Offset>,
    private val onMove: (Float, Float) -> Unit,
    private val dragStarOffset: MutableState<Offset>,
) : () -> Unit {
    override fun invoke() {
        Log2.debug(
            "onDragEnd, longPress: $longPress, offset: $offset",
            "WideThermalStreamOperation",
        )
        // onMove(0f, 0f) fires only while longPress is true, so a plain drag ends without a move
        // callback.
        if (longPress.value) {
            onMove(0f, 0f)
            longPress.value = false
        }
        // Both offsets reset to Offset.Zero on every drag end, long press or not.
        offset.value = Offset.Zero
        dragStarOffset.value = Offset.Zero
    }
}
