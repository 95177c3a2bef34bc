package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Clears the sent flag and restores the input to the given value.
 */
suspend fun CoroutineScope.ResetSentStateEffect(value: String, isSent: MutableState<Boolean>, inputValue: MutableState<String>) {
    isSent.value = false
    // The given value overwrites whatever the user typed, even an empty string.
    inputValue.value = value
}
