/*
 * Sets up drag detection with the wide-thermal handlers, all built around the same long-press
 * flag, start offset and running offset. The move and cancel handlers also get onMove, which takes
 * two Float values. The end handler alone gets size, onRectMeasure and the previous measurement
 * rectangle held in prevMeasureRect. As well as the shared offsets, the move handler gets size and
 * onMove.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.ScreenDragGestureSuspend(
    longPress: MutableState<Boolean>,
    dragStarOffset: MutableState<Offset>,
    offset: MutableState<Offset>,
    onMove: (Float, Float) -> Unit,
    size: MutableState<Size>,
    onRectMeasure: (Rect?) -> Unit,
    prevMeasureRect: MutableState<Rect?>,
) {
    // The states passed in are shared by reference, so a handler that writes offset changes what
    // the others read later in the same drag.
    detectDragGestures(
        onDragStart = WideThermalDragStartHandler(longPress, dragStarOffset, offset),
        onDragEnd = WideThermalDragEndAction(
            longPress = longPress,
            offset = offset,
            onMove = onMove,
            dragStarOffset = dragStarOffset,
            size = size,
            onRectMeasure = onRectMeasure,
            prevMeasureRect = prevMeasureRect
        ),
        onDragCancel = WideThermalDragCancelAction(longPress, onMove, offset, dragStarOffset),
        onDrag = WideThermalDragMoveAction(
            offset = offset,
            size = size,
            dragStarOffset = dragStarOffset,
            longPress = longPress,
            onMove = onMove
        )
    )
}
