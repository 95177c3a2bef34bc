package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

/** Calls [onPressStart] when the press begins and [onPressEnd] once it is released or cancelled. */
suspend fun PressGestureScope.PressStartEndHandler(
    offset: Offset,
    onPressStart: () -> Unit,
    onPressEnd: () -> Unit
) {
    onPressStart.invoke()
    // The finally block runs onPressEnd after onPressStart even if waiting throws or the coroutine
    // is cancelled.
    try {
        awaitRelease()
    } finally {
        onPressEnd.invoke()
    }
}
