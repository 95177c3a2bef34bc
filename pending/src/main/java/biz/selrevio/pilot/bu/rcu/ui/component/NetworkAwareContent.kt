/*
 * Replays MismatchActions with the stored network flag and view model when Compose restarts this
 * scope, setting the lowest changed bit first.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel
import kotlin.jvm.internal.Lambda

class NetworkAwareContent(
    private val hasNetwork: Boolean,
    private val viewModel: FirmwareMismatchViewModel,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        MismatchActions(hasNetwork, viewModel, composer, updateChangedFlags(changed or 1))
    }
}
