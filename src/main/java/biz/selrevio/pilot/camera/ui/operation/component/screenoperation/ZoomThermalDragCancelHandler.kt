/*
 * Clears the shared drag state when a zoom-thermal drag is cancelled, sending onMove(0, 0) first,
 * but only while a long press is active.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

internal class ZoomThermalDragCancelHandler(
    private val longPress: MutableState<Boolean>,
    private val onMove: (Float, Float) -> Unit,
    private val offset: MutableState<Offset>,
    private val dragStartOffset: MutableState<Offset>
) : () -> Unit {
    override fun invoke() {
        Log2.debug("onDragCancel, longPress: $longPress", "ZoomThermalStreamOperation")
        // Without a long press, onMove was never given a non-zero value, so no reset is needed.
        if (longPress.value) {
            onMove.invoke(0f, 0f)
        }
        // All three values return to their idle values, ready for the next drag start.
        longPress.value = false
        offset.value = Offset.Zero
        dragStartOffset.value = Offset.Zero
    }
}
