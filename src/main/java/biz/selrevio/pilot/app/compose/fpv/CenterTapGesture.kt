/*
 * Listens for taps on the pointer scope and runs the center-click callback on each one.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun CenterTapGesture(
    pointerScope: PointerInputScope,
    onCenterClick: () -> Unit
) {
    // Only onTap is supplied, so double taps and long presses trigger nothing.
    pointerScope.detectTapGestures(
        onTap = CenterClickHandler(onCenterClick)
    )
}
