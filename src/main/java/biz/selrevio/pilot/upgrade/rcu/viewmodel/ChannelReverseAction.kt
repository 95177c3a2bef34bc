/*
 * Invoked as a plain function, this sends a channel's reverse flag to the RCU service and copies
 * it into the matching appStateFlow entries. The local state updates even when the controller or
 * service is null.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.RCChannel

class ChannelReverseAction(
    private val model: ChannelViewModel,
    private val channel: RCChannel,
    private val reverse: Boolean
) : Function0<Unit> {
    override fun invoke() {
        model.rcuServiceController?.service?.setRcChannelEnabled(channel, reverse)
        model.appStateFlow.value = model.appStateFlow.value.map { item ->
            if (item.channel == channel) {
                item.copy(reverse = reverse)
            } else {
                item
            }
        }
    }
}
