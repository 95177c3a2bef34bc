/*
 * Serves as a connection-state callback on the device info view model, clearing link data on
 * disconnect and resetting the fly version flag on connect.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DeviceInfoConnectionWatcher(private val viewModel: DeviceInfoViewModel) :
	(Boolean) -> Unit {
	override fun invoke(isConnected: Boolean) {
		if (!isConnected) {
			// A coroutine is needed because emit suspends; the three resets run in this order
			// within it.
			viewModel.viewModelScope.launch {
				viewModel.goodDeviceIP = null
				viewModel.mutableJointImageState.emit(false)
				viewModel.mutableLinkFlag.update { false }
			}
		} else {
			// Runs synchronously, unlike the disconnect branch.
			viewModel.flyVersionState.update { false }
		}
	}
}
