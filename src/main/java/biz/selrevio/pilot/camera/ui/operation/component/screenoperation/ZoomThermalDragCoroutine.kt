/*
 * Listens for plain drags, with no long press needed, and routes start, drag, end and cancel to
 * handlers that share the same state holders. ZoomThermalDragHandler clamps the position and
 * forwards movement through onMove only while longPress is true. Only the end handler also gets
 * size, onRectMeasure and prevMeasureRect. The call suspends while the detector runs.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.zoomThermalDragCoroutine(
    longPress: MutableState<Boolean>,
    dragStartOffset: MutableState<Offset>,
    offset: MutableState<Offset>,
    onMove: (Float, Float) -> Unit,
    size: MutableState<Size>,
    onRectMeasure: (Rect?) -> Unit,
    prevMeasureRect: MutableState<Rect?>
) {
    // Every handler must share the same longPress, offset and dragStartOffset instances so that
    // each sees the others' updates.
    detectDragGestures(
        onDragStart = ZoomDragStartHandler(longPress, dragStartOffset, offset),
        onDragEnd = ZoomThermalDragEnd(
            longPress,
            offset,
            onMove,
            dragStartOffset,
            size,
            onRectMeasure,
            prevMeasureRect
        ),
        onDragCancel = ZoomThermalDragCancelHandler(longPress, onMove, offset, dragStartOffset),
        onDrag = ZoomThermalDragHandler(offset, size, dragStartOffset, longPress, onMove)
    )
}
