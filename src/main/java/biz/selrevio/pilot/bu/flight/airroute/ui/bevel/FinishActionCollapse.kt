/*
 * Closes the finish-action dropdown by writing false to the expanded state it shares.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.runtime.MutableState

internal class FinishActionCollapse(
    private val finishActionExpanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        finishActionExpanded.value = false
    }
}
