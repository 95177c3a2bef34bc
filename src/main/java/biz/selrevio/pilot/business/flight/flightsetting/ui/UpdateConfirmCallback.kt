/*
 * Handles the result of an upgrade check for one EscNode. True clears the beta flag, selects this
 * node and opens the update-type dialog. False opens the cannot-upgrade dialog instead.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import messages.EscNode

class UpdateConfirmCallback(
    val item: EscNode,
    val updateBetaState: MutableState<Boolean>,
    val selectedNodeState: MutableState<EscNode?>,
    val showUpdateTypeDialogState: MutableState<Boolean>,
    val showCanNotUpgradeDialogState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            updateBetaState.value = false
            // The node is stored before the dialog flag flips, so it is already in place once the
            // dialog shows.
            selectedNodeState.value = item
            showUpdateTypeDialogState.value = true
        } else {
            showCanNotUpgradeDialogState.value = true
        }
    }
}
