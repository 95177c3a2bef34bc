/*
 * Dismisses the prompt by resetting ground state.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel
import kotlin.jvm.internal.Lambda

class DismissAction(
    private val dontRemindToday: Boolean,
    private val viewModel: FirmwareMismatchViewModel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // When dontRemindToday is set, setUpgradeBusy(true) runs before the reset, so that order
        // holds.
        if (dontRemindToday) {
            viewModel.setUpgradeBusy(true)
        }
        viewModel.resetGroundState()
    }
}
