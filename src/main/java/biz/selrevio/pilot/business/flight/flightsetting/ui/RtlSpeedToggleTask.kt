/*
 * Waits 200 ms, then inverts rtlSpeedIsValid, so two completed runs in a row restore the original
 * value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun rtlSpeedToggleTask(rtlSpeedIsValid: MutableState<Boolean>) {
    delay(200L)
    rtlSpeedIsValid.value = !rtlSpeedIsValid.value
}
