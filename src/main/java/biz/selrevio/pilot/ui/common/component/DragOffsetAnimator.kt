package biz.selrevio.pilot.ui.common.component

import androidx.compose.animation.core.animate

// Animates the drag offset from its current value back to 0
suspend fun DragOffsetAnimator(dragOffset: androidx.compose.runtime.MutableFloatState) {
    val startValue = dragOffset.floatValue
    animate(startValue, 0.0f) { value, _ ->
        dragOffset.floatValue = value
    }
}
