/*
 * Pointer-input coroutine that detects drags which begin after a long press. It wires start, end,
 * cancel and move handlers to the same shared states: the long-press flag, the drag start
 * position, the current offset and the measured size. The call keeps waiting for gestures for as
 * long as the pointer input scope lives.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope

class LongPressDragGestureCoroutine(
    private val longPress: MutableState<Boolean>,
    private val dragStartOffset: MutableState<Offset>,
    private val offset: MutableState<Offset>,
    private val onMove: (Float, Float) -> Unit,
    private val size: MutableState<Size>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // The arguments are positional, so they must stay in the library's order: onDragStart,
        // onDragEnd, onDragCancel, onDrag.
        scope.detectDragGesturesAfterLongPress(
            DragStartHandler(longPress, dragStartOffset, offset),
            DragEndAction(longPress, offset, onMove, dragStartOffset),
            DragCancelCallback(longPress, onMove, offset, dragStartOffset),
            LongPressDragMoveHandler(offset, dragStartOffset, longPress, size, onMove),
        )
    }
}
