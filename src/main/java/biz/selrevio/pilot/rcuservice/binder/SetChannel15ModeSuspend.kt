/*
 * Changes only the channel-15 mode by resending the full system info with its current values. It
 * sends the packet and returns without awaiting a reply or notifying listeners.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.Channel15Mode
import rcu.control.SiyiRcuController
import rcutil.setSystemInfo

internal suspend fun RemoteControlImpl.setChannel15ModeSuspend(mode: Channel15Mode) {
    (controller as RcuController?)?.apply {
        val protocol = remoteControlClient.protocolChannel
        if (protocol != null) {
            val siyiProtocol = protocol as SiyiRcuController
            val packet = siyiProtocol.obtainProtocol()
            // Every field but the last comes from the cached systemInfo, which must already be set
            // or the !! throws; the new mode goes last, as its ordinal.
            setSystemInfo(
                packet,
                siyiProtocol.systemInfo!!.bindingState,
                siyiProtocol.systemInfo!!.language,
                siyiProtocol.systemInfo!!.throttle,
                siyiProtocol.systemInfo!!.stickMode,
                siyiProtocol.systemInfo!!.channel15Mode,
                mode.ordinal
            )
            siyiProtocol.sendProtocol(packet)
        }
    }
}
