/*
 * Builds a click handler that sets the shared expanded state to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

fun CollapseExpandedClick(expanded: MutableState<Boolean>): () -> Unit = {
    expanded.value = false
}
