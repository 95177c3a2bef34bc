/*
 * Fetches device info, maps its device type through DeviceType.getType and publishes it; any null
 * leaves the state untouched.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.rcu.model.DeviceType

suspend fun KeySettingViewModel.loadDeviceTypeCoroutine() {
    val controller = serviceController ?: return
    val deviceType = controller.fetchDeviceInfo(false)?.deviceType ?: return
    deviceTypeState.emit(DeviceType.getType(deviceType))
}
