/*
 * Holds a list of multi-unit status parameters and delivers that same list to notifyListFiftyFive
 * on each RemoteCallback it is invoked with.
 */
package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback
import biz.selrevio.protocol.bu.rcu.MultiAirUnitStatusParams

class MultiAirUnitStatusCallback(private val result: List<MultiAirUnitStatusParams>) :
    (RemoteCallback) -> Unit {
    override fun invoke(remoteCallback: RemoteCallback) {
        remoteCallback.notifyListFiftyFive(result)
    }

}
