/*
 * Click handler that copies the state's checkResults into the view model's pending mismatches and
 * only then resets the ground state.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.MismatchUpgradeState

class ConfirmClickAction(
    private val viewModel: FirmwareMismatchViewModel,
    private val state: MismatchUpgradeState
) : Function0<Unit> {
    override operator fun invoke() {
        onClick()
    }

    fun onClick() {
        viewModel.updatePendingMismatches(state.checkResults)
        viewModel.resetGroundState()
    }
}
