/*
 * Callback that stores a controller index in shared state and resets the other selection index.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableIntState

class SelectIndexAction(
    private val index: Int,
    private val selectedIndex: MutableIntState,
    private val controllerSelectedIndex: MutableIntState
) : () -> Unit {

    override fun invoke() {
        // Each call resets selectedIndex to 0 before storing the controller index. For example,
        // with index 2 the states end as 0 and 2.
        selectedIndex.intValue = 0
        controllerSelectedIndex.intValue = index
    }
}
