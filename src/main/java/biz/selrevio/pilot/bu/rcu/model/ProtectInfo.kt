package biz.selrevio.pilot.bu.rcu.model

/**
 * RC勾针保护
 */
data class ProtectInfo(
    val channel: Int,
    val type: Int,
    val value: Int
)
