/*
 * Suspends while detecting taps in this pointer input area and clears focus through focusManager
 * on every tap.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.FocusOnTapHandler(focusManager: FocusManager) {
    detectTapGestures(
        onTap = {
            focusManager.clearFocus()
        },
    )
}
