/*
 * Ends a drag gesture and can be passed as a () -> Unit callback. It always reports zero movement
 * through onMove. It then clears longPress and resets offset to Offset.Unspecified.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

class DragEndCallback(
    private val longPress: MutableState<Boolean>,
    private val offset: MutableState<Offset>,
    private val onMove: (Float, Float) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDragEnd()
    }

    fun onDragEnd() {
        Log2.debug(
            "onDragEnd, longPress: $longPress, offset: $offset",
            "ZoomStreamOperation"
        )
        onMove(0f, 0f)
        longPress.value = false
        offset.value = Offset.Unspecified
    }
}
