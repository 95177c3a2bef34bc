/*
 * A callable action that pushes a physics entity to the RCU service and sets the shown channel
 * name to match it.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.rcu.model.RcuChannel
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity
import kotlinx.coroutines.flow.update

private class ChannelNameUpdater2(
    private val viewModel: InterConnectionViewModel,
    private val key: RCPhysicsEntity
) : () -> Unit {

    override fun invoke() {
        // Skipped when no controller or service exists; the name state below still updates, and a
        // null name becomes an empty string.
        viewModel.rcuServiceController?.service?.setPhysicsEntity(key)
        viewModel.channelNameState.update {
            RcuChannel.getChannelName(
                viewModel.deviceType.value, key
            ).orEmpty()
        }
    }
}
