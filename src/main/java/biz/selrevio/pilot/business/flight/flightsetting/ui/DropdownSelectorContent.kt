/*
 * Private composable that passes its four arguments by position to DropdownSelector;
 * selectCallback goes through untouched, so the caller alone decides what a selection does.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun DropdownSelectorContent(
    modifier: Modifier,
    value: String,
    array: Array<String>,
    selectCallback: (String) -> Unit,
) {
    DropdownSelector(
        modifier,
        value,
        array,
        selectCallback
    )
}
