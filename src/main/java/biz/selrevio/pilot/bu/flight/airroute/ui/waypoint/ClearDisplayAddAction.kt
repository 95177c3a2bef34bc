/*
 * Hides the add-action sheet by setting the shared MutableState flag to false, so composables
 * reading it recompose.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

import androidx.compose.runtime.MutableState

internal class ClearDisplayAddAction(
    isShowActionSheet: MutableState<Boolean>,
) : () -> Unit {

    private val displayAddActionView = isShowActionSheet

    override fun invoke() {
        displayAddActionView.value = false
    }
}
