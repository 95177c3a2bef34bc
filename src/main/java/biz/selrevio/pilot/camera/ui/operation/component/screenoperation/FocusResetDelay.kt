/*
 * Clears the focus tap point 1500 ms after being called by setting it to Offset.Unspecified, not
 * null. If the coroutine is cancelled during the delay, the reset is skipped.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FocusResetDelay(
    private val focusTapOffset: MutableState<Offset?>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        delay(1500)
        focusTapOffset.value = Offset.Unspecified
    }
}
