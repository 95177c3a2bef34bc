/*
 * Sends the ground IP and the current node id to the RCU service and, if the service accepts it,
 * schedules a state refresh three seconds later.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.protocol.bu.rcu.ImageTransIP
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ImageTransmitIpRegister(
	private val groundIP: String,
	private val viewModel: ImageTransmitViewModel
) {
	suspend fun register() {
		// Any missing input, whether an empty IP, no nodeId or no controller, ends the call
		// without sending anything.
		if (groundIP.isEmpty()) return
		val nodeId = viewModel.error.dataStore.value?.nodeId ?: return
		val service = viewModel.rcuServiceController ?: return
		val transIP = ImageTransIP(groundIP, nodeId)
		val result = service.setImageTransIp(transIP)
		if (result) {
			// Launched separately, so register returns at once; a false result schedules no
			// refresh.
			viewModel.viewModelScope.launch {
				delay(3000)
				viewModel.requestState()
			}
		}
	}
}
