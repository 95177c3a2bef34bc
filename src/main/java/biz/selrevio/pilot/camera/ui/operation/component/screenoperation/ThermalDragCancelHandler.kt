/*
 * Resets the shared drag state when a gesture is cancelled, sending a zero move first if a long
 * press was active.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

internal class ThermalDragCancelHandler(
    private val longPress: MutableState<Boolean>,
    private val onMove: (Float, Float) -> Unit,
    private val offset: MutableState<Offset>,
    private val dragStartOffset: MutableState<Offset>
) : () -> Unit {
    override fun invoke() {
        Log2.debug("onDragCancel, longPress: $longPress", "ThermalStreamOperation")
        // The zero move is only sent when longPress is set, matching ThermalDragHandler, which
        // only calls onMove in that case.
        if (longPress.value) {
            onMove.invoke(0f, 0f)
        }
        // Clearing all three values means the next gesture starts from Offset.Zero.
        longPress.value = false
        offset.value = Offset.Zero
        dragStartOffset.value = Offset.Zero
    }
}
