/*
 * Binds multiple air units in three steps. It sends the mode request and waits for a yes or no
 * result. Then it polls the device status every two seconds and publishes each status on
 * channelInfoRequestFlow. It stops on BOUND, on FAILED, or when the scope is no longer active.
 */
package biz.selrevio.core.rcu.controller

import biz.selrevio.protocol.bu.rcu.BindingState
import biz.selrevio.protocol.bu.rcu.MultiAirUnitModeStatus
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import app.log.Log2

suspend fun CoroutineScope.bindMultiAirUnit(
    rcuController: RcuController,
    multiFlag: Boolean,
    skyNumber: Int
) {
    // A new deferred is set before the request goes out, and the await below suspends until it is
    // completed.
    rcuController.boolFlowU = CompletableDeferred()
    rcuController.remoteControlClient.setMultiAirUnitMode(skyNumber, multiFlag, true)
    val result = rcuController.boolFlowU?.await()
    Log2.debug("bingMultiAirUnitMode, result:$result", "BaseRCController")
    // A false or null result keeps the current status but marks it FAILED; if no status exists
    // yet, the flow stays null.
    if (result != true) {
        rcuController.channelInfoRequestFlow.update{old ->
            rcuController.channelInfoRequestFlow.value?.let { value->
                MultiAirUnitModeStatus(value.enabled, value.unitCount, BindingState.FAILED)
            }
        }
        return
    }
    if (!isActive) {
        return
    }
    var mode = rcuController.obtainDeviceFlow()
    // A null status or any state other than BOUND or FAILED keeps polling.
    while (true) {
        Log2.debug("bingMultiAirUnitMode, mode:$mode", "BaseRCController")
        rcuController.channelInfoRequestFlow.update{old -> mode }
        if (rcuController.channelInfoRequestFlow.value?.bindingState == BindingState.BOUND) {
            return
        }
        if (rcuController.channelInfoRequestFlow.value?.bindingState == BindingState.FAILED) {
            return
        }
        delay(2000)
        if (!isActive) {
            return
        }
        mode = rcuController.obtainDeviceFlow()
    }
}
