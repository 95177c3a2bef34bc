/*
 * Runs Compose's long-press-then-drag detector on one pointer-input scope, so drag callbacks only
 * fire after a long press. Four handlers are wired to the same MutableState holders, so each sees
 * the others' writes. The drag handler adds deltas to offset and reports movement through onMove,
 * and the cancel handler zeroes the state. The call suspends for as long as the detector keeps
 * listening.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.longPressDragCoroutine(
    longPress: MutableState<Boolean>,
    dragStartOffset: MutableState<Offset>,
    offset: MutableState<Offset>,
    onMove: (Float, Float) -> Unit,
    size: MutableState<Size>
) {
    // All four handlers must get the same state instances, or the drag and cancel handlers would
    // read stale values.
    detectDragGesturesAfterLongPress(
        onDragStart = DragStartLambda(longPress, dragStartOffset, offset),
        onDragEnd = DragEndHandler(longPress, offset, onMove, dragStartOffset),
        onDragCancel = ThermalDragCancelHandler(longPress, onMove, offset, dragStartOffset),
        onDrag = ThermalDragHandler(offset, dragStartOffset, longPress, size, onMove)
    )
}
