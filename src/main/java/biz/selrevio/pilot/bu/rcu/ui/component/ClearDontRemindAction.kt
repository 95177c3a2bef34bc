/*
 * Calls setUpgradeBusy(false) on the view model and does nothing else.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel
import kotlin.jvm.internal.Lambda

class ClearDontRemindAction(
    private val viewModel: FirmwareMismatchViewModel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.setUpgradeBusy(false)
    }
}
