/*
 * Installs drag handling that only begins after a long press, using
 * detectDragGesturesAfterLongPress with four handlers built over shared long-press, start offset,
 * current offset and size states. The end handler also gets onRectMeasure and the previous
 * measured Rect state. Both the end and cancel handlers get the start and current offsets, so they
 * can read where the drag began and where it is now.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope

class LongPressDragLambda(
    private val longPress: MutableState<Boolean>,
    private val dragStarOffset: MutableState<Offset>,
    private val offset: MutableState<Offset>,
    private val onMove: (Float, Float) -> Unit,
    private val onRectMeasure: (Rect) -> Unit,
    private val prevMeasureRect: MutableState<Rect>,
    private val size: MutableState<Size>,
) {
    suspend operator fun PointerInputScope.invoke() {
        // The drag handlers start only once a long press is recognized, so a pointer that moves
        // away before then never reaches them. size is the class's state, not the scope's.
        detectDragGesturesAfterLongPress(
            onDragStart = ThermalDragStartListener(
                longPress,
                dragStarOffset,
                offset
            ),
            onDragEnd = ThermalDragEndAction(
                longPress,
                offset,
                onMove,
                dragStarOffset,
                onRectMeasure,
                prevMeasureRect
            ),
            onDragCancel = ThermalDragCancelAction(
                longPress,
                onMove,
                offset,
                dragStarOffset,
            ),
            onDrag = ThermalDragGestureHandler(
                offset,
                this@LongPressDragLambda.size,
                dragStarOffset,
                longPress,
                onMove
            )
        )
    }
}
