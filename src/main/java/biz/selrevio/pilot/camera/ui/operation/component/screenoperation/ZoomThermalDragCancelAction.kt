/*
 * Handles a cancelled drag on the zoom thermal view. It sends onMove(0, 0) only if a long press
 * was active, then clears the flag and both offsets so the next gesture starts clean.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

internal class ZoomThermalDragCancelAction(
    private val longPress: MutableState<Boolean>,
    private val onMove: (Float, Float) -> Unit,
    private val offset: MutableState<Offset>,
    private val dragStarOffset: MutableState<Offset>
) : () -> Unit {
    override fun invoke() {
        Log2.debug(
            "onDragCancel, longPress: $longPress",
            "ZoomThermalStreamOperation"
        )

        if (longPress.value) {
            onMove.invoke(0.0f, 0.0f)
        }
        longPress.value = false

        offset.value = Offset.Zero
        dragStarOffset.value = Offset.Zero
    }
}
