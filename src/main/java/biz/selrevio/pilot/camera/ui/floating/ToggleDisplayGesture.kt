/*
 * Flips the caller-owned displayOperation flag on each tap, so every composable that reads it
 * recomposes with the new value.
 */
package biz.selrevio.pilot.camera.ui.floating

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.toggleDisplayGesture(
    displayOperation: MutableState<Boolean>,
) = detectTapGestures(
    onTap = {
        displayOperation.value = !displayOperation.value
    },
)
