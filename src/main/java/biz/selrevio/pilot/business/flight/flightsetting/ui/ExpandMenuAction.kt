/*
 * Returns a click action that opens a menu by setting expanded to true.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

fun ExpandMenuAction(expanded: MutableState<Boolean>): () -> Unit = {
    expanded.value = true
}
