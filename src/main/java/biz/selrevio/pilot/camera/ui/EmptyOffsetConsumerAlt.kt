package biz.selrevio.pilot.camera.ui

import androidx.compose.ui.geometry.Offset

/**
 * Drag-start callback that ignores the start position; ScaleGestureLoop2 passes it in the
 * onDragStart slot.
 */
object EmptyOffsetConsumerAlt : (Offset) -> Unit {
    override fun invoke(offset: Offset) {}
}
