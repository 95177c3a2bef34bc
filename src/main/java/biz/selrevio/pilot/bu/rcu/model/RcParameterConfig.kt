package biz.selrevio.pilot.bu.rcu.model

/**
 * RC自定义功能
 */
data class RcParameterConfig(
    val channel: List<Channel>,
    val description: Description,
    val keys: List<Key>,
    val stickMode: String? = null
)
