/*
 * Handles a cancelled drag by reporting zero movement on both axes through onMove, then clearing
 * the shared long-press flag.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import app.log.Log2

class DragCancelHandler(
    private val longPress: MutableState<Boolean>,
    private val onMove: (Float, Float) -> Unit,
) : () -> Unit {
    override fun invoke() {
        Log2.debug("onDragCancel, longPress: $longPress", "ZoomStreamOperation")
        // The zero is sent before the flag is cleared.
        onMove.invoke(0f, 0f)
        longPress.value = false
    }
}
