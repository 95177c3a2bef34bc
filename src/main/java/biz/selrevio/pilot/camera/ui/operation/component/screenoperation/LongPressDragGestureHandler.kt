/*
 * Builds four drag callbacks that all share one long-press flag, one start offset and one current
 * offset, and passes them to Compose's detectDragGesturesAfterLongPress. That call suspends inside
 * the pointer input scope and fires the callbacks only after a long press has been recognised.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.LongPressDragGestureHandler(
    longPress: MutableState<Boolean>,
    dragStarOffset: MutableState<Offset>,
    offset: MutableState<Offset>,
    onMove: (Float, Float) -> Unit,
    size: MutableState<Size>,
) {
    val dragStart = ZoomThermalDragStartHandler(longPress, dragStarOffset, offset)
    val dragEnd = ZoomDragEndHandler(longPress, offset, onMove, dragStarOffset)
    val dragCancel = ZoomThermalDragCancelAction(longPress, onMove, offset, dragStarOffset)
    val dragMove = ZoomThermalDragMoveAction(
        offset,
        dragStarOffset,
        longPress,
        size,
        onMove
    )

    // Compose calls onDragStart with the press position, onDrag for each movement, and then
    // onDragEnd or onDragCancel when the gesture finishes.
    detectDragGesturesAfterLongPress(
        onDragStart = dragStart,
        onDragEnd = dragEnd,
        onDragCancel = dragCancel,
        onDrag = dragMove
    )
}
