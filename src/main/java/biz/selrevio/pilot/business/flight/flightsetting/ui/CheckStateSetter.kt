/*
 * Returns a callback that writes each received boolean into the given check state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

internal fun CheckStateSetter(checkState: MutableState<Boolean>): (Boolean) -> Unit {
    return { value: Boolean -> checkState.value = value }
}
