/*
 * Captures a RowScope, the mismatch upgrade state, its view model and a flags value. Invoking it
 * with a Composer calls CompleteContent with the scope first and the flags with the lowest bit
 * set.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.MismatchUpgradeState

class CompleteButtonsLambda(
    private val scope: RowScope,
    private val state: MismatchUpgradeState,
    private val viewModel: FirmwareMismatchViewModel,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, force: Int) {
        CompleteContent(scope, state, viewModel, composer, updateChangedFlags(changed or 1))
    }
}
