/*
 * Emits the device type reported by the connected controller, and falls back to checks on the
 * local device model when no reported type is available.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.os.Build
import device.isModel00BE
import device.isStandard10InchA2Model
import device.isStandard94OrPro94Model
import biz.selrevio.pilot.bu.rcu.model.DeviceType

internal suspend fun InterConnectionViewModel.deviceTypeDetector() {
    val hasType = rcuServiceController?.getDeviceInfo(false)?.deviceType?.let {
        deviceType.emit(DeviceType.getType(it))
        true
    }

    // hasType is null whenever the controller, its device info or its deviceType is missing; the
    // checks below then run in order, and the first match wins.
    if (hasType == null || hasType == false) {
        deviceType.emit(
            when {
                isStandard94OrPro94Model() -> DeviceType.UNIRC7
                isStandard10InchA2Model() -> DeviceType.UNIRC10
                isModel00BE() -> DeviceType.RC55
                else -> when {
                    Build.MODEL.contains("MK15") -> DeviceType.MK15
                    Build.MODEL.contains("MK32") -> DeviceType.MK32
                    else -> DeviceType.MK15
                }
            }
        )
    }
}
