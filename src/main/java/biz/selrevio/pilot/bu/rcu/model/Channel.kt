package biz.selrevio.pilot.bu.rcu.model

/**
 * One channel entry of the RC parameter file (rc_parameter_config.json, read by Gson): the RC channel
 * value, the physics entity id and type ordinal it is mapped to, and reverse (-1 reversed).
 */
data class Channel(
    val channel: Int,
    val id: Int,
    val type: Int,
    val reverse: Int
)
