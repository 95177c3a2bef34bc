package biz.selrevio.pilot.bu.rcu.model

/**
 * 遥控器系统配置参数
 */
data class SystemConfig(
    val receiverChannel: String,
    val frequencyPoint: String,
    val channel15Mode: String,
    val wirelessMode: String
)
