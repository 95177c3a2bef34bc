/*
 * Runs drag detection inside a pointer-input scope with handlers that share one set of states. The
 * start, end and cancel actions share the long-press flag, start offset and running offset. Only
 * the end action gets onRect. DragOffsetUpdater adds up the movement in between and reads size
 * only for its log.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.RectDragGestureSuspend(
    longPress: MutableState<Boolean>,
    dragStarOffset: MutableState<Offset>,
    offset: MutableState<Offset>,
    onRect: (Rect?) -> Unit,
    size: MutableState<Size>,
) {
    // detectDragGestures suspends while the pointer input block is active and handles one drag
    // after another, so this function does not return after a single gesture.
    detectDragGestures(
        onDragStart = ZoomDragStartAction(longPress, dragStarOffset, offset),
        onDragEnd = ZoomDragEndAction(longPress, offset, dragStarOffset, onRect),
        onDragCancel = ZoomDragCancelAction(longPress, offset, dragStarOffset),
        onDrag = DragOffsetUpdater(offset, dragStarOffset, longPress, size)
    )
}
