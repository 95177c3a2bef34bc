/*
 * Resets the thermal drag state when a drag is cancelled: it ends any long-press move and clears
 * offset and dragStarOffset, so the next gesture starts from zero instead of the cancelled drag's
 * points.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

/** `onDragCancel` handler of ThermalStreamOperation. */
class ThermalDragCancelAction(
    private val longPress: MutableState<Boolean>,
    private val onMove: Function2<Float, Float, Unit>,
    private val offset: MutableState<Offset>,
    private val dragStarOffset: MutableState<Offset>,
) : Function0<Unit> {
    override fun invoke() {
        Log2.debug("onDragCancel, longPress: $longPress", "ThermalStreamOperation")
        // The zero move is sent only while long-pressed, so a cancelled rectangle drag reports no
        // move at all.
        if (longPress.value) {
            onMove(0f, 0f)
        }
        longPress.value = false
        offset.value = Offset.Zero
        dragStarOffset.value = Offset.Zero
    }
}
