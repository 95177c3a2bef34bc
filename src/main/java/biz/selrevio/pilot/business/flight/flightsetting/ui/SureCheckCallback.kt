/*
 * Builds a handler that passes the check state, read at click time, to the confirm callback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

fun SureCheckCallback(sureCallback: (Boolean) -> Unit, checkState: MutableState<Boolean>): () -> Unit = {
    sureCallback(checkState.value)
}
