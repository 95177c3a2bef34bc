/*
 * Ends a drag by always sending a zero move and clearing the long-press flag. Offset is only read
 * for logging; ZoomWideDragStartHandler overwrites it on the next start.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

internal class ZoomWideDragEndHandler(
    private val longPress: MutableState<Boolean>,
    private val offset: MutableState<Offset>,
    private val onMove: (Float, Float) -> Unit
) : () -> Unit {
    override fun invoke() {
        Log2.debug("onDragEnd, longPress: $longPress, offset: $offset", "ZoomWideStreamOperation")
        onMove.invoke(0f, 0f)
        longPress.value = false
    }
}
