package biz.selrevio.core.flycontrol.controller.microservices.battery

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ControlMode
import biz.selrevio.core.flycontrol.controller.microservices.parameter.FailsafeAction

/**
 * Written for the rebuild: BatteryInfo2 came as Java (data-class copy only as copy$default), while its Kotlin callers
 * (BatteryController, UpdateBatteryState) use the data-class copy with named arguments. Same fields, same order.
 */
fun BatteryInfo2.copy(
    batteryId: Int = this.batteryId,
    cellVoltList: List<*> = this.cellVoltList,
    voltage: Float = this.voltage,
    temperature: Float = this.temperature,
    currentBattery: Int = this.currentBattery,
    batteryCapacity: Float = this.batteryCapacity,
    batteryMonitor: Int = this.batteryMonitor,
    cycleCount: Int = this.cycleCount,
    lowVolt: Float = this.lowVolt,
    criticalLowVolt: Float = this.criticalLowVolt,
    lowVoltSafeMode: ControlMode? = this.lowVoltSafeMode,
    criticalBatteryFailSafeMode: FailsafeAction? = this.criticalBatteryFailSafeMode,
    armVolt: Float = this.armVolt,
    reportVoltageBattery: Float = this.reportVoltageBattery,
    reportCurrentBattery: Float = this.reportCurrentBattery,
    stateOfHealth: Int? = this.stateOfHealth,
): BatteryInfo2 = BatteryInfo2(
    batteryId, cellVoltList, voltage, temperature, currentBattery, batteryCapacity, batteryMonitor, cycleCount,
    lowVolt, criticalLowVolt, lowVoltSafeMode, criticalBatteryFailSafeMode, armVolt, reportVoltageBattery,
    reportCurrentBattery, stateOfHealth
)
