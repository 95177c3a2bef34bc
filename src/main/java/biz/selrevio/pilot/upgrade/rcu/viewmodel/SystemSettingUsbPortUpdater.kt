/*
 * Sends a USB-A port setting, waits for its result, and mirrors it into the view model state.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.USBaPortConnect
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class SystemSettingUsbPortUpdater(
	private val viewModel: SystemSettingViewModel,
	private val connect: USBaPortConnect
) {
	suspend fun applyUsbPortConnect() {
		viewModel.rcuServiceController?.run {
			//下发设置并等待结果
			CompletableDeferred<Boolean>().apply {
				// The deferred is stored before the request is sent, so whatever completes it sees
				// this one rather than an earlier one.
				usbPortConnectResultDeferred = this
				service?.setUsbPortConnect(connect)
				// This return leaves applyUsbPortConnect itself, so a false result skips the state
				// update; a null controller skips straight to it.
				if (!await()) return
			}
		}
		delay(100)
		viewModel.mutableUsbAPortConnect.update { connect }
	}
}
