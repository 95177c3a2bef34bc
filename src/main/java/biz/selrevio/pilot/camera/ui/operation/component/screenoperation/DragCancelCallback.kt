/*
 * Resets drag state when a drag gesture is cancelled, and can be passed directly as a () -> Unit
 * callback. If a long press was active, it first reports zero movement through onMove. It then
 * clears longPress and sets both offsets to Offset.Unspecified.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

class DragCancelCallback(
    private val longPress: MutableState<Boolean>,
    private val onMove: (Float, Float) -> Unit,
    private val offset: MutableState<Offset>,
    private val dragStarOffset: MutableState<Offset>,
) : () -> Unit {
    override fun invoke() {
        onDragCancel()
    }

    fun onDragCancel() {
        Log2.debug(
            "onDragCancel, longPress: $longPress",
            "WideThermalStreamOperation"
        )
        if (longPress.value) {
            onMove(0f, 0f)
        }
        longPress.value = false
        offset.value = Offset.Unspecified
        dragStarOffset.value = Offset.Unspecified
    }
}
