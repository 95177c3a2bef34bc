/*
 * Launches TransmitTypeConnectJob in the view model's scope and returns at once. Each call starts
 * a new coroutine, which is cancelled when the view model is cleared.
 */
package biz.selrevio.pilot.bu.rcu.ui.transmit

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.TransmitTypeConnectJob
import biz.selrevio.pilot.upgrade.rcu.viewmodel.TransmitViewModel
import kotlinx.coroutines.launch

fun InitTransmitCoroutine(viewModel: TransmitViewModel) {
    viewModel.viewModelScope.launch { TransmitTypeConnectJob(viewModel) }
}
