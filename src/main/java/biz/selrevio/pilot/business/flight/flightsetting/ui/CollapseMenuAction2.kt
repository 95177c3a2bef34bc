/*
 * Returns a click action that closes a menu by setting expanded to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

fun CollapseMenuAction2(expanded: MutableState<Boolean>): () -> Unit = {
    expanded.value = false
}
