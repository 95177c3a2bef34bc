/*
 * A Float callback that replaces groundState with a copy from MismatchUpgradeState.copy. The copy
 * takes the new progress along with fixed arguments.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.flow.update

internal class MismatchSliderUpdater(val viewModel: FirmwareMismatchViewModel) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        viewModel.groundState.update {
            MismatchUpgradeState.copy(it, null, null, progress, false, null, null, null, false, false, null, 0x3FB)
        }
    }
}
