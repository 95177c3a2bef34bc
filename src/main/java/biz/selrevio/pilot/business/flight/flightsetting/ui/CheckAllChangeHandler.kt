/*
 * Sets the local checkAll state to a new toggle value, then passes the same value to
 * checkedAllCallback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class CheckAllChangeHandler(
    private val checkedAllCallback: (Boolean) -> Unit,
    private val checkAll: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // State is written before the callback runs, so checkAll already holds the new value
        // during the callback.
        checkAll.value = it
        checkedAllCallback(it)
    }
}
