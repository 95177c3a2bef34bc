package biz.selrevio.core.flycontrol.controller.microservices.battery

/**
 * Written for the rebuild (missing from the first commit): the SIYI smart battery readings that
 * BatteryController builds from SiyiSmartBatteryUseInfo (return thresholds as fractions, so 30 %
 * is 0.3, and the remaining flight time as sent) and BatteryStatus (remaining charge in percent).
 */
data class SiyiSmartDroneBatteryInfo(
    val recommendRtlPercent: Float = 0f,
    val forceRtlPercent: Float = 0f,
    val remainingFlightTime: Int = 0,
    val currentBattery: Int = 0,
)
