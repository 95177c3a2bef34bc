/*
 * A reusable broadcast action that reports one fixed multi air unit mode to each callback it is
 * applied to.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.MultiAirUnitModeStatus
import app.rcu.callback.RemoteCallback

internal class MultiAirUnitModeSetter(
    private val mode: MultiAirUnitModeStatus
) : (RemoteCallback) -> Unit {
    override fun invoke(it: RemoteCallback) {
        it.onMultiAirUnitModeChanged(mode)
    }
}
