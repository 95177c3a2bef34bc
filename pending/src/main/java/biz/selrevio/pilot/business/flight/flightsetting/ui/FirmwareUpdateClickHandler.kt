/*
 * Turns a firmware-update menu choice into a flight check on the view model. Both choices pass the
 * same ESC node and the same four dialog and selection states. They differ only in which callback
 * receives the check's result.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import messages.EscNode

class FirmwareUpdateClickHandler(
    private val viewModel: FlightControlSettingViewModel,
    private val item: EscNode,
    private val updateBeta: MutableState<Boolean>,
    private val selectedNode: MutableState<EscNode?>,
    private val showUpdateTypeDialog: MutableState<Boolean>,
    private val showCanNotUpgradeDialog: MutableState<Boolean>
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // Only 0 and 1 are handled; any other index does nothing and starts no check.
        when (it) {
            0 -> {
                viewModel.checkCanFly(
                    UpdateConfirmCallback(
                        item,
                        updateBeta,
                        selectedNode,
                        showUpdateTypeDialog,
                        showCanNotUpgradeDialog
                    )
                )
            }

            1 -> {
                viewModel.checkCanFly(
                    UpdateTypeSelectCallback(
                        item,
                        updateBeta,
                        selectedNode,
                        showUpdateTypeDialog,
                        showCanNotUpgradeDialog
                    )
                )
            }
        }
    }
}
