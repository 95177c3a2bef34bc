package biz.selrevio.pilot.bu.rcu.model

/**
 * One exported RC channel: its channel value, the physics entity mapped to it, whether it is
 * reversed, and its stroke (min, middle, max).
 */
data class ChannelConfig(
    val channel: Int,
    val entity: PhysicsEntityInfo,
    val reverse: Boolean,
    val min: Int,
    val mid: Int,
    val max: Int
)
