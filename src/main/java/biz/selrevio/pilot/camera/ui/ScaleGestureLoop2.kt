/*
 * Waits for drag gestures and sends each drag offset to onScale through PointerScaleCallback,
 * while the start, end and cancel handlers do nothing.
 */
package biz.selrevio.pilot.camera.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.ScaleGestureLoop2(
    onScale: (Offset) -> Unit,
) {
    detectDragGestures(
        EmptyOffsetConsumerAlt,
        NoOpCallback,
        NoOpCallbackAlt,
        PointerScaleCallback(onScale),
    )
}
