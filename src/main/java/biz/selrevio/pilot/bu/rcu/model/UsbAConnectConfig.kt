package biz.selrevio.pilot.bu.rcu.model

/**
 * 遥控器 USB-A 连接配置
 */
data class UsbAConnectConfig(
    // 连接类型
    val connectType: String
)
