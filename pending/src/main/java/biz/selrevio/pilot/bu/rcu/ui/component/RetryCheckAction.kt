/*
 * Runs the retry action, which branches on the network flag captured when the action was built.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.RecheckFirmwareTask
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class RetryCheckAction(
    private val hasNetwork: Boolean,
    private val viewModel: FirmwareMismatchViewModel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // With a network, RecheckFirmwareTask runs in viewModelScope, so it is cancelled when the
        // view model is cleared. Without one, no check starts.
        if (hasNetwork) {
            viewModel.viewModelScope.launch(block = RecheckFirmwareTask(viewModel, null))
        } else {
            viewModel.setUpgradeBusy(true)
        }
    }
}
