/*
 * Captures a mismatch upgrade state, its view model and a flags value. When invoked with a
 * Composer, it renders UpgradeDialog from them and passes the captured flags with the lowest bit
 * set, so 4 becomes 5.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.MismatchUpgradeState

class ActionButtonsLambda(
    private val state: MismatchUpgradeState,
    private val viewModel: FirmwareMismatchViewModel,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, force: Int) {
        UpgradeDialog(state, viewModel, composer, updateChangedFlags(changed or 1))
    }
}
