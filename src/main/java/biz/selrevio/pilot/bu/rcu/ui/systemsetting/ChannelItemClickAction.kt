/*
 * Passes the channel to the callback first and only then sets the shared expanded flag to false.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.MutableState
import biz.selrevio.protocol.bu.rcu.RCChannel

class ChannelItemClickAction(val onClick: (RCChannel) -> Unit, val channel: RCChannel, val expanded: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke(channel)
        expanded.value = false
    }
}
