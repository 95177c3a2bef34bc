/*
 * Private composable with an empty body that emits no UI.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable

@Composable
private fun EmptyContent() {
}
