/*
 * Replays FailedButtons with the stored state and view model when Compose restarts this scope.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.MismatchUpgradeState
import kotlin.jvm.internal.Lambda

class FailedButtonsContent(
    private val rowScope: RowScope,
    private val state: MismatchUpgradeState,
    private val viewModel: FirmwareMismatchViewModel,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // FailedButtons is an extension on RowScope, so the captured rowScope keeps the buttons
        // inside the row of the first call.
        rowScope.FailedButtons(state, viewModel, composer, updateChangedFlags(changed or 1))
    }
}
