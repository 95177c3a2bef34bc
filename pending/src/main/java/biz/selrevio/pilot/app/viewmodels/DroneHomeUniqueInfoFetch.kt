/*
 * Asks the RCU service controller for the receiver's device unique info, then logs the result and
 * returns it.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType
import biz.selrevio.protocol.bu.rcu.DeviceUniqueInfo
import app.log.Log2

suspend fun DroneHomeUniqueInfoFetch(viewModel: DroneHomeViewModel): DeviceUniqueInfo? {
    // This is null when no controller is present, and that null is logged and returned.
    val uniqueInfo = viewModel.rcuRepository.rcuServiceController
        ?.getDeviceUniqueInfo(CheckVerifyCodeResponseType.Receiver.value)
    Log2.debug("get unique info $uniqueInfo", "DroneHomeViewModel")
    return uniqueInfo
}
