package biz.selrevio.pilot.bu.rcu.model

/** Header of an exported RCU configuration: controller model, firmware version and Android version. */
data class ConfigMetadata(
    val deviceType: String,
    val firmwareVersion: String,
    val osVersion: String
)
