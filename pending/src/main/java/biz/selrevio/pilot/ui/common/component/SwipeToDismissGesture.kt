package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.gestures.a2_2
import androidx.compose.foundation.gestures.b1_2
import androidx.compose.foundation.gestures.e1_2
import androidx.compose.runtime.u1_2
import androidx.compose.runtime.x1
import androidx.compose.ui.input.pointer.f0_2
import kotlinx.coroutines.e0_2

suspend fun biz.selrevio.pilot.ui.common.component.SwipeToDismissGesture(
    dismissThreshold: Float,
    coroutineScope: e0_2,
    dragOffset: u1_2,
    isDismissing: x1,
    screenWidthPx: Float,
    onDismiss: () -> Unit,
) {
    // The end, start and update handlers all share the same dragOffset state, so a change made by
    // one is seen by the others.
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
    a2_2.f(
        this,
        e1_2(b1_2.INSTANCE, onDragUpdate, onDragEnd, onDragStart, null)
    )
}
