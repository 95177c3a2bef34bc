/*
 * Coroutine body that waits 200 milliseconds, then marks rotation as started and sets the rotation
 * monitor to 5.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private class RotationStartCoroutine(
    private val isRotating: MutableState<Boolean>,
    private val rotationMonitor: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so cancelling the job within 200 ms leaves both states unchanged.
        delay(200L)
        isRotating.value = true
        rotationMonitor.intValue = 5
    }
}
