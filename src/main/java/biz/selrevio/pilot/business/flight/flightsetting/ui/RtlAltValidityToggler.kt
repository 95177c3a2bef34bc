/*
 * Suspend block for launching in a coroutine. If the coroutine is cancelled during the delay, the
 * flag is never flipped.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 200 ms, then inverts [rtlAltIsValid].
 */
class RtlAltValidityToggler(private val rtlAltIsValid: MutableState<Boolean>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
        // Because this toggles instead of setting a value, two completed runs leave the flag where
        // it started.
        rtlAltIsValid.value = !rtlAltIsValid.value
    }
}
