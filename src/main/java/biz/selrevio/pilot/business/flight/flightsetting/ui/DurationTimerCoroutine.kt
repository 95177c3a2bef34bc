/*
 * Coroutine body that writes the given duration into its state once; it ignores the scope argument
 * and neither waits nor counts down.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class DurationTimerCoroutine(
    private val duration: Int,
    private val durationTime: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        durationTime.value = duration
    }
}
