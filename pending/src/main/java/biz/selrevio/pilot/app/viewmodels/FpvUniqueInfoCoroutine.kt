/*
 * Asks the RCU service controller for the receiver's unique device info, logs the result and
 * returns it, or null when there is no controller.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.protocol.manufacturer.siyi.SiyiDeviceType
import biz.selrevio.protocol.bu.rcu.DeviceUniqueInfo
import logging.Logger

internal suspend fun FpvViewModel.fpvUniqueInfoCoroutine(): DeviceUniqueInfo? {
    val rcuServiceController = deviceManager.rcuServiceController
    val info = if (rcuServiceController == null) {
        null
    } else {
        rcuServiceController.getDeviceUniqueInfo(SiyiDeviceType.Receiver.value)
    }
    // Logged in both branches, including when no controller was present.
    Logger.log("get unique info $info", "FpvViewModel")
    return info
}
