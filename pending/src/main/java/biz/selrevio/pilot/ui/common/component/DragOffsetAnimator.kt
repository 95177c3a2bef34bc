package biz.selrevio.pilot.ui.common.component

import buttons.ButtonComponents

// Animates the drag offset from its current value back to 0
suspend fun DragOffsetAnimator(dragOffset: androidx.compose.runtime.u1_2) {
    // The cast throws ClassCastException when dragOffset is any other u1_2 implementation.
    val startValue = (dragOffset as androidx.compose.runtime.w3_2).j()
    ButtonComponents.animate(startValue, 0.0f) {
        dragOffset.k(it)
    }
}
