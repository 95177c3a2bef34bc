/*
 * Suspending function that hands n1_2.f a DragDeltaHandler wrapping currentOnDragDelta, so the
 * handling of each Float drag delta lives in that handler.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.gestures.n1_2
import androidx.compose.runtime.v4_2
import androidx.compose.ui.input.pointer.f0_2
import g9.ValueCallback

suspend fun biz.selrevio.pilot.app.compose.fpv.meteorological.DragGestureHandler(
    currentOnDragDelta: v4_2<ValueCallback<Float>>
) {
    n1_2.f(
        this,
        null,
        null,
        DragDeltaHandler(currentOnDragDelta),
        7
    )
}
