/*
 * Implements (Boolean) -> Unit for one EscNode. True selects that node, sets updateBeta and opens
 * the update type dialog, while false only opens the cannot-upgrade dialog.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import messages.EscNode

private class UpdateTypeSelectCallback(
    val item: EscNode,
    val updateBeta: MutableState<Boolean>,
    val selectedNode: MutableState<EscNode?>,
    val showUpdateTypeDialog: MutableState<Boolean>,
    val showCanNotUpgradeDialog: MutableState<Boolean>
) :(Boolean)->Unit{
    override fun invoke(isBeta: Boolean ) {
        if (isBeta) {
            updateBeta.value = true
            selectedNode.value = item
            showUpdateTypeDialog.value = true
        } else {
            showCanNotUpgradeDialog.value = true
        }
    }
}
