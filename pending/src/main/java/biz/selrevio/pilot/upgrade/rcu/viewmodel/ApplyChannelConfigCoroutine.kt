/*
 * Pushes each channel entry of a parameter config to the receiver controller as two commands, a
 * channel-to-entity mapping and then an enable flag, each followed by a 20 ms pause, and reports
 * progress once per entry through the shared counter.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.rcu.model.RcParameterConfig
import biz.selrevio.protocol.bu.rcu.RCChannel
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity
import biz.selrevio.protocol.bu.rcu.RCPhysicsType
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay

suspend fun RcuViewModel.applyChannelConfigCoroutine(
    parameter: RcParameterConfig,
    counter: AtomicInteger,
    countAll: Int
) {
    parameter.channel.forEach {
        receiverController?.mapChannelToEntity(
            channel = RCChannel.byValue(it.channel),
            physicsEntity = RCPhysicsEntity(it.id, RCPhysicsType.byOrdinal(it.type))
        )
        delay(20)
        // The flag passed here is true only when reverse equals -1.
        receiverController?.service?.setRcChannelEnabled(
            RCChannel.byValue(it.channel),
            it.reverse == -1
        )
        delay(20)
        reportProgress(counter, countAll)
    }
}
