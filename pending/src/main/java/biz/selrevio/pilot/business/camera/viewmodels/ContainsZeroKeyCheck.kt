/*
 * Reports whether a device-status map has an entry under key 0.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import device.DeviceStatus

val Map<Int, DeviceStatus>.ContainsZeroKeyCheck: Boolean
    get() {
        return this.containsKey(0)
    }
