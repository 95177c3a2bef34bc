/*
 * Replays FirmwareMismatchDialog with the stored view model, the changed flags with bit 0 set, and
 * the unchanged default mask when Compose restarts this scope.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel
import kotlin.jvm.internal.Lambda

class FirmwareMismatchScreenContent(
    private val viewModel: FirmwareMismatchViewModel,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        FirmwareMismatchDialog(viewModel, composer, updateChangedFlags(changed or 1), default)
    }
}
