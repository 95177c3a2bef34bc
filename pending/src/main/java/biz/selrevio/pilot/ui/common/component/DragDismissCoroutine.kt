package biz.selrevio.pilot.ui.common.component

/**
 * Animates the drag offset from its current value to the screen width, then dismisses.
 */
suspend fun DragDismissCoroutine(
    screenWidthPx: Float,
    onDismiss: () -> Unit,
    dragOffset: androidx.compose.runtime.u1_2
) {
    animateDismiss(
        (dragOffset as androidx.compose.runtime.w3_2).j(),
        screenWidthPx,
        DragOffsetSetter(dragOffset)
    )
    // onDismiss runs only after animateDismiss has returned normally.
    onDismiss.invoke()
}
