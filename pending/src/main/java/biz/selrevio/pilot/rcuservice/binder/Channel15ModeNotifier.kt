/*
 * Captures one Channel15Mode and hands it to whichever RemoteCallback it is invoked with, keeping
 * no other state.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.Channel15Mode
import app.rcu.callback.RemoteCallback

/**
 * Channel15模式广播器
 *
 * 用于广播Channel15模式值给所有监听器
 */
class Channel15ModeNotifier(
    private val channel15Mode: Channel15Mode
) : (RemoteCallback) -> Unit {

    override fun invoke(callback: RemoteCallback) {
        callback.onChannel15Mode(channel15Mode)
    }
}
