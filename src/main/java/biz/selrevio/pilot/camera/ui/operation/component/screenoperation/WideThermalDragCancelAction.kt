/*
 * Handles a cancelled drag on the wide thermal view by stopping any long-press motion and clearing
 * all shared drag state.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

internal class WideThermalDragCancelAction(
    private val longPress: MutableState<Boolean>,
    private val onMove: (Float, Float) -> Unit,
    private val offset: MutableState<Offset>,
    private val dragStarOffset: MutableState<Offset>
) : () -> Unit {
    override fun invoke() {
        Log2.debug("onDragCancel, longPress: $longPress", "WideThermalStreamOperation")

        // onMove(0, 0) is sent only if a long-press move was in progress.
        if (longPress.value) {
            onMove.invoke(0.0f, 0.0f)
        }
        longPress.value = false

        // Both offsets return to Zero, so the next gesture does not inherit stale positions.
        offset.value = Offset.Zero
        dragStarOffset.value = Offset.Zero
    }
}
