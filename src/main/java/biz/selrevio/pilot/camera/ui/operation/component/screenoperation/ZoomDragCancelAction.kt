/*
 * Handles a cancelled zoom drag by resetting both offsets to Zero. It leaves the long-press flag
 * unchanged and triggers no callback.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

internal class ZoomDragCancelAction(
    private val longPress: MutableState<Boolean>,
    private val offset: MutableState<Offset>,
    private val dragStarOffset: MutableState<Offset>
) : () -> Unit {
    override fun invoke() {
        Log2.debug(
            "detectDragGestures, onDragCancel, longPress: $longPress",
            "ZoomStreamOperation"
        )
        offset.value = Offset.Zero
        dragStarOffset.value = Offset.Zero
    }
}
