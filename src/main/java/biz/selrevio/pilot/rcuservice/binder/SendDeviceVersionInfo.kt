/*
 * Wraps a DeviceVersionInfo as a callback action that delivers it through onDeviceVersionInfo to
 * whichever RemoteCallback it is applied to.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.DeviceVersionInfo
import app.rcu.callback.RemoteCallback

private class SendDeviceVersionInfo(
    private val info: DeviceVersionInfo
) : (RemoteCallback) -> Unit {

    override fun invoke(it: RemoteCallback) {
        it.onDeviceVersionInfo(info)
    }
}
