/*
 * Asks the RCU service for its physics entity, then publishes to channelNameState the channel name
 * derived from that entity and the current device type. The coroutine suspends until the deferred
 * installed on the controller is completed.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.rcu.model.RcuChannel
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class ChannelNameUpdater(private val viewModel: InterConnectionViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val controller = viewModel.rcuServiceController ?: return
        // The service completes this deferred once the physics entity has been received.
        val deferred = CompletableDeferred<RCPhysicsEntity?>()
        // The deferred is assigned before the request so the reply has one to complete. If service
        // is null, no request is sent and the await below keeps waiting.
        controller.physicsDeferred = deferred
        controller.service?.requestPhysicsEntity()
        val rcPhysicalData = deferred.await()
        // A null entity ends the update without emitting, leaving the previous channel name in
        // place.
        if (rcPhysicalData == null) {
            return
        }
        val channelName = RcuChannel.getChannelName(viewModel.deviceTypeState.value, rcPhysicalData)
        // A null channel name is published as an empty string.
        viewModel.channelNameState.emit(channelName ?: "")
    }
}
