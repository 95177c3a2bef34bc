package biz.selrevio.pilot.bu.rcu.model

import biz.selrevio.protocol.bu.rcu.RCChannel
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity

/**
 * One row of the channel page: a channel's stroke range (min, mid, max), the physical input
 * mapped to it, whether it is reversed, and its display name (RcuChannel.getChannelName; null
 * when the input has none). Built by ChannelViewModel.parseChannelInfo from the controller's
 * stroke, mapping and reverse lists.
 */
data class ChannelInfo(
    val channel: RCChannel,
    val min: Int,
    val mid: Int,
    val max: Int,
    val physicsEntity: RCPhysicsEntity,
    val reverse: Boolean,
    val name: String?,
)
