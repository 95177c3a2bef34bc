/*
 * Starts a zoom drag by recording the press position as both the start point and the current
 * point.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

internal class ZoomDragStartAction(
    private val longPress: MutableState<Boolean>,
    private val dragStarOffset: MutableState<Offset>,
    private val offset: MutableState<Offset>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        Log2.debug(
            "detectDragGestures, onDragStart, longPress: $longPress, offset: $offset",
            "ZoomStreamOperation"
        )
        dragStarOffset.value = offset
        // The parameter shadows the property, so the property is reached through this. Seeding it
        // means that an end with no moves yields a zero-size rectangle.
        this.offset.value = offset
    }
}
