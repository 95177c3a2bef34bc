/*
 * Remaps one RC channel to a physics entity by telling the RCU controller first, then rewriting
 * the matching entry in the view model's app state so it carries the new entity and name.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.rcu.model.RcuChannel
import biz.selrevio.protocol.bu.rcu.RCChannel
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity

class ChannelMappingUpdater(
    private val viewModel: ChannelViewModel,
    private val channel: RCChannel,
    private val mappedEntity: RCPhysicsEntity
) : () -> Unit {

    override fun invoke() {
        viewModel.rcuServiceController?.mapChannelToEntity(channel, mappedEntity)
        // Update the entity and display name of the remapped channel only
        viewModel._appStateFlow.value = viewModel._appStateFlow.value.map {
            if (it.channel == channel) {
                // The name comes from RcuChannel.getChannelName, using the device type read from
                // _deviceTypeFlow at call time.
                it.copy(
                    mappedEntity = mappedEntity,
                    name = RcuChannel.getChannelName(viewModel._deviceTypeFlow.value, mappedEntity)
                )
            } else {
                it
            }
        }
    }
}
