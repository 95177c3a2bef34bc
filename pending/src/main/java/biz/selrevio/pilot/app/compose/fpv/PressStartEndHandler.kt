package biz.selrevio.pilot.app.compose.fpv

import geometry.Offset

/** Calls [onPressStart] when the press begins and [onPressEnd] once it is released or cancelled. */
suspend fun androidx.compose.foundation.gestures.t2_2.PressStartEndHandler(
    offset: Offset,
    onPressStart: () -> Unit,
    onPressEnd: () -> Unit
) {
    onPressStart.invoke()
    // The finally block runs onPressEnd after onPressStart even if waiting throws or the coroutine
    // is cancelled.
    try {
        (this as androidx.compose.foundation.gestures.x2_2).c()
    } finally {
        onPressEnd.invoke()
    }
}
