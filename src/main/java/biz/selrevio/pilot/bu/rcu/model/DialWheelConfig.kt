package biz.selrevio.pilot.bu.rcu.model

/**
 * 拨轮配置
 */
data class DialWheelConfig(
    val type: String,
    val autoCenter: Boolean,
    val speed: Int
)
