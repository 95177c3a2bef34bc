/*
 * Returns a callback that, on each call, launches a coroutine in coroutineScope animating
 * dragOffset back to 0.
 */
package biz.selrevio.pilot.ui.common.component

import kotlinx.coroutines.launch

fun DragStartAction(
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    dragOffset: androidx.compose.runtime.MutableFloatState
): () -> Unit {
    return {
        coroutineScope.launch {
            DragOffsetAnimator(dragOffset)
        }
    }
}
