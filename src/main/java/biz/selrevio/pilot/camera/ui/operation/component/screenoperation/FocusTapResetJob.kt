/*
 * Suspending job that clears the focus-tap indicator: it waits, then writes Offset.Zero into the
 * shared offset state so the indicator goes back to its origin.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * After 1500ms, reset the focus-tap indicator offset to zero.
 */
class FocusTapResetJob(
    private val focusTapOffset: MutableState<Offset>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay suspends, so cancelling the coroutine within the 1500ms leaves the offset
        // unchanged.
        delay(1500L)
        focusTapOffset.value = Offset.Zero
    }
}
