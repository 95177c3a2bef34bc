/*
 * Emits the mapped type from getDeviceInfo(false), or nothing when the controller, info or type is
 * null.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.rcu.model.DeviceType

suspend fun CalibrationViewModel.collectDeviceType() {
    val deviceInfo = rcuServiceController?.getDeviceInfo(false)
    deviceInfo?.deviceType?.run {
        deviceTypeFlow.emit(DeviceType.getType(this))
    }
}
