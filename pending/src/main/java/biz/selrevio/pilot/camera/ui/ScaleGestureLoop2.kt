package biz.selrevio.pilot.camera.ui

/**
 * The NoOpCallback slots do nothing, so PointerScaleCallback is the only path to onScale.
 */
suspend fun androidx.compose.ui.input.pointer.f0_2.ScaleGestureLoop2(
    onScale: (Float) -> Unit,
) {
    androidx.compose.foundation.gestures.n1_2.e(
        this,
        EmptyOffsetConsumerAlt,
        NoOpCallback,
        NoOpCallbackAlt,
        PointerScaleCallback(onScale),
    )
}
