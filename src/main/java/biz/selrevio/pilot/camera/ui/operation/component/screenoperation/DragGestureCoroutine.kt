/*
 * Runs drag detection on a pointer input scope and hands one handler to each phase of a drag:
 * start, end, cancel and move. The same MutableState holders go to several handlers, so they share
 * one drag session. The move handler, WideStreamDragHandler, adds each delta to offset and reports
 * the distance from dragStarOffset, scaled by size, through onMove.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 拖动手势协程，监听拖动事件
 *
 * @param longPress 是否长按
 * @param dragStarOffset 拖动开始的位置
 * @param offset 拖动偏移量
 * @param onMove 移动回调
 * @param size 画面的size
 *
 */
suspend fun PointerInputScope.dragGestureCoroutine(
    longPress: MutableState<Boolean>,
    dragStarOffset: MutableState<Offset>,
    offset: MutableState<Offset>,
    onMove: (Float, Float) -> Unit,
    size: MutableState<Size>
) {
    // detectDragGestures keeps waiting for new drags until the coroutine running this is
    // cancelled.
    this.detectDragGestures(
        onDragStart = ZoomWideDragStartHandler(longPress, dragStarOffset, offset),
        onDragEnd = ZoomWideDragEndHandler(longPress, offset, onMove),
        onDragCancel = ZoomWideDragCancelHandler(longPress, onMove),
        onDrag = WideStreamDragHandler(offset, dragStarOffset, longPress, size, onMove)
    )
}
