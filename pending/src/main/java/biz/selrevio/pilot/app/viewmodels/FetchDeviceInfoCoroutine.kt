/*
 * Asks the receiver for its unique info, or yields null without a controller.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.protocol.manufacturer.siyi.DeviceCode

internal suspend fun DroneHomeViewModel.fetchDeviceInfo() = deviceRepository.rcuServiceController?.let { it.getUniqueInfo(DeviceCode.Receiver.value) }
