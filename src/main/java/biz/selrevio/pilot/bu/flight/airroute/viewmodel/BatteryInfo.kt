/*
 * Holds one battery reading: charge percentage and voltage.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

data class BatteryInfo(
    val capacityPercent: Int,  // 电量百分比
    val voltage: Float         // 电压
)
