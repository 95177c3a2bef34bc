/*
 * Pointer-input coroutine with the same long-press drag wiring as LongPressDragGestureCoroutine,
 * but it uses ZoomDragMoveHandler for moves. Its end and cancel handlers receive fewer of the
 * shared states.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope

class WideDragGestureCoroutine(
    private val longPress: MutableState<Boolean>,
    private val dragStartOffset: MutableState<Offset>,
    private val offset: MutableState<Offset>,
    private val onMove: (Float, Float) -> Unit,
    private val size: MutableState<Size>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // DragCancelHandler gets neither offset state, so on cancel it resets only the flag and
        // sends a zero move, and it leaves the offset and start position as they were.
        scope.detectDragGesturesAfterLongPress(
            DragStartAction(longPress, dragStartOffset, offset),
            DragEndCallback(longPress, offset, onMove),
            DragCancelHandler(longPress, onMove),
            ZoomDragMoveHandler(offset, dragStartOffset, longPress, size, onMove),
        )
    }
}
