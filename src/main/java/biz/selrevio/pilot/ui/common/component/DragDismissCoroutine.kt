package biz.selrevio.pilot.ui.common.component

/**
 * Animates the drag offset from its current value to the screen width, then dismisses.
 */
suspend fun DragDismissCoroutine(
    screenWidthPx: Float,
    onDismiss: () -> Unit,
    dragOffset: androidx.compose.runtime.MutableFloatState
) {
    val setOffset = DragOffsetSetter(dragOffset)
    androidx.compose.animation.core.animate(
        dragOffset.floatValue,
        screenWidthPx
    ) { value, _ -> setOffset(value) }
    // onDismiss runs only after the animation has returned normally.
    onDismiss.invoke()
}
