/*
 * Coroutine body that waits and then marks a shared focus-tap position as unset; the scope
 * argument is not used.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FocusTapResetCoroutine(private val focusTapOffset: MutableState<Offset>) : suspend (CoroutineScope) -> Unit {
    // Clears the focus tap position after 1.5 s
    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends without blocking, and if the coroutine is cancelled during the wait, the
        // reset below never runs.
        delay(1500L)
        focusTapOffset.value = Offset.Unspecified
    }
}
