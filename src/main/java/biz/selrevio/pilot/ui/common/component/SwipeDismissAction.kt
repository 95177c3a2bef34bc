/*
 * Builds the handler for the end of a swipe. If the absolute drag offset is past dismissThreshold
 * in either direction, it starts dismissal once; otherwise it launches dragSettle on the offset.
 */
package biz.selrevio.pilot.ui.common.component

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

fun SwipeDismissAction(
    dismissThreshold: Float,
    coroutineScope: CoroutineScope,
    dragOffset: MutableFloatState,
    isDismissing: MutableState<Boolean>,
    screenWidthPx: Float,
    onDismiss: () -> Unit
): () -> Unit = {
    if (Math.abs(dragOffset.floatValue) > dismissThreshold && !isDismissing.value) {
        // Set before launching, so a later release during dismissal fails this check and goes to
        // the settle branch instead of dismissing again.
        isDismissing.value = true

        coroutineScope.launch {
            DragDismissCoroutine(screenWidthPx, onDismiss, dragOffset)
        }
    } else {
        // Also taken when a dismissal is already running, even if the offset is past the
        // threshold.
        coroutineScope.launch {
            dragSettle(dragOffset)
        }
    }
}
