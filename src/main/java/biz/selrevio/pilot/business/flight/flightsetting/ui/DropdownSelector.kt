package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.bu.flight.airroute.component.BackgroundDropdownLayout

/**
 * Written for the rebuild (missing from the first commit; DropdownSelectorContent forwards to it):
 * a drop-down of the flight settings showing [value], on the app's picker; a tap opens [array], and
 * choosing an entry closes the menu and passes the entry itself to [selectCallback].
 */
@Composable
fun DropdownSelector(
    modifier: Modifier,
    value: String,
    array: Array<String>,
    selectCallback: (String) -> Unit,
) {
    BackgroundDropdownLayout(modifier = modifier, value = value, options = array.asList(), onValueChange = { _, item -> selectCallback(item) })
}
