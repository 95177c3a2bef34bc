/*
 * Installs drag handling on a pointer input scope. It builds four handlers that share the same
 * long-press flag, drag start offset, current offset and size states, then hands them to
 * detectDragGestures. Because the handlers read and write the same MutableState objects, a value
 * one of them writes, such as the start offset, is seen by the others later in the same gesture.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope

class DragGestureLambda(
    private val longPress: MutableState<Boolean>,
    private val dragStarOffset: MutableState<Offset>,
    private val offset: MutableState<Offset>,
    private val onDragStart: () -> Unit,
    private val onMove: (Float, Float) -> Unit,
    private val onDragEnd: () -> Unit,
    private val onDragCancel: () -> Unit,
    private val size: MutableState<Size>,
) {
    suspend operator fun PointerInputScope.invoke() {
        // size here is the class's MutableState. It is named explicitly because the
        // PointerInputScope receiver also has a size.
        detectDragGestures(
            onDragStart = WideDragStartListener(
                longPress,
                dragStarOffset,
                offset,
                onDragStart
            ),
            onDragEnd = WideDragEndAction(
                longPress,
                offset,
                onMove,
                onDragEnd
            ),
            onDragCancel = WideDragCancelAction(
                longPress,
                onMove,
                onDragCancel
            ),
            onDrag = WideDragGestureHandler(
                offset,
                dragStarOffset,
                longPress,
                this@DragGestureLambda.size,
                onMove
            )
        )
    }
}
