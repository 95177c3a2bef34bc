/*
 * At drag start, records the touch point as both the anchor and the current position, so the
 * displacement measured against dragStartOffset begins at zero. longPress is only logged, never
 * changed.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

internal class ZoomWideDragStartHandler(
    private val longPress: MutableState<Boolean>,
    private val dragStartOffset: MutableState<Offset>,
    private val offset: MutableState<Offset>
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        Log2.debug("onDragStart, longPress: $longPress, offset: $it", "ZoomWideStreamOperation")
        // Both values must be set together, or the first movement would be measured against an old
        // anchor.
        dragStartOffset.value = it
        offset.value = it
    }
}
