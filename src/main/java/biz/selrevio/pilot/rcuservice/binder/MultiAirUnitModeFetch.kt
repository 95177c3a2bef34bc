/*
 * Reads the multi air unit mode through obtainDeviceFlow, suspending until it returns, and hands
 * any non-null result to each callback's onMultiAirUnitModeFetched.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController

internal class MultiAirUnitModeFetch(
    private val owner: RemoteControlImpl
) {

    suspend operator fun invoke() {
        val result = owner.controller?.let {
            (it as RcuController).obtainDeviceFlow()
        }
        if (result != null) {
            owner.broadcastToListeners(
                callbackList = owner.callbackList,
            ) { callback ->
                callback.onMultiAirUnitModeFetched(result)
            }
        }
    }
}
