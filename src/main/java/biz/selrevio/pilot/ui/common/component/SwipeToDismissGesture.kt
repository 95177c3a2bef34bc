/*
 * Connects horizontal drag detection to shared swipe state. DragOffsetUpdater adds positive deltas
 * to dragOffset, SwipeDismissAction runs when a drag ends, and DragStartAction runs on cancel. All
 * three handlers share the same dragOffset, and the function suspends inside
 * detectHorizontalDragGestures for as long as detection runs.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

suspend fun PointerInputScope.SwipeToDismissGesture(
    dismissThreshold: Float,
    coroutineScope: CoroutineScope,
    dragOffset: MutableFloatState,
    isDismissing: MutableState<Boolean>,
    screenWidthPx: Float,
    onDismiss: () -> Unit,
) {
    // Only the drag-end handler receives dismissThreshold, isDismissing, screenWidthPx and
    // onDismiss; the other two handlers see only the offset and, for DragStartAction, the scope.
    val onDragEnd = SwipeDismissAction(
        dismissThreshold,
        coroutineScope,
        dragOffset,
        isDismissing,
        screenWidthPx,
        onDismiss
    )
    val onDragStart = DragStartAction(coroutineScope, dragOffset)
    val onDragUpdate = DragOffsetUpdater(dragOffset)
    // DragStartAction (which animates the offset back to 0) is the drag-cancel handler.
    detectHorizontalDragGestures(onDragEnd = onDragEnd, onDragCancel = onDragStart, onHorizontalDrag = onDragUpdate)
}
