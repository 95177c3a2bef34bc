/*
 * Waits 200 ms, then flips followSpeedIsValid. If the caller is cancelled during the wait, the
 * flag stays unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class FollowSpeedToggleCoroutine(
    private val followSpeedIsValid: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        delay(200)
        followSpeedIsValid.value = !followSpeedIsValid.value
    }
}
