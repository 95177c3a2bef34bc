/*
 * Runs as a coroutine block that writes the fixed duration into durationTime. The scope argument
 * is not used.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class DurationTimeSetter(
    private val duration: Int,
    private val durationTime: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        durationTime.value = duration
    }
}
