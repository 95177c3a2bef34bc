/*
 * Passes the current inputText value to searchClick, read at click time rather than when the
 * action was built.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class SearchClickAction(
    private val searchClick: (String) -> Unit,
    private val inputText: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        searchClick(inputText.value)
    }
}
