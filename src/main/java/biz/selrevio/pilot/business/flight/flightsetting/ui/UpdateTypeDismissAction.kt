/*
 * Dismiss handler that hides the update type dialog by clearing its shared visibility state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class UpdateTypeDismissAction(
    private val showUpdateTypeDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showUpdateTypeDialog.value = false
    }
}
