/*
 * Captures the firmware mismatch view model and a flags value, then calls MismatchScaffold with
 * the view model and the flags after setting their lowest bit.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel

class FirmwareMismatchContentLambda(
    private val viewModel: FirmwareMismatchViewModel,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, force: Int) {
        MismatchScaffold(viewModel, composer, updateChangedFlags(changed or 1))
    }
}
