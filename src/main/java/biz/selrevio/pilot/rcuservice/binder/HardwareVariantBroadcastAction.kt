/*
 * Holds a non-null HardwareVariant and delivers it to notifyHardwareVariant on each RemoteCallback
 * it is invoked with.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.HardwareVariant
import app.rcu.callback.RemoteCallback

class HardwareVariantBroadcastAction(private val variant: HardwareVariant) : Function1<RemoteCallback, Unit> {
    override fun invoke(core: RemoteCallback) {
        core.notifyHardwareVariant(variant)
    }
}
