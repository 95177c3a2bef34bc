/*
 * Reads seven battery parameters from the controller's parameter source one after another. It then
 * writes them into the controller's state flow in a single update, so collectors see all the new
 * values together rather than one field at a time.
 */
package biz.selrevio.core.flycontrol.controller.microservices.battery

import kotlinx.coroutines.flow.update

internal class UpdateBatteryState(
    private val controller: BatteryController,
) {
    suspend operator fun invoke() {
        val params = controller.parameters
        // A missing capacity or monitor value falls back to 0. The other getters are used as
        // returned, with no fallback.
        val capacity = params.getBatteryCapacity()?.toFloat() ?: 0f
        val monitor = params.getBatteryMonitor()?.toInt() ?: 0
        val lowVolt = params.getBatteryLowVolt().toFloat()
        val fsLowActIndex = params.getBattFsLowAction()
        val failsafeVolt = params.getBatteryCriticalVoltage().toFloat()
        val fsCritActIndex = params.getBatteryFailsafeCritAction()
        // Despite the local name, this holds the value from getBatteryArmVoltage, which is stored
        // as armVolt below.
        val failsafeCurrent = params.getBatteryArmVoltage().toFloat()

        /* Update state */
        controller.state.update {
            // Fields not named here keep their current values in the copied state.
            it.copy(
                batteryCapacity = capacity,
                batteryMonitor = monitor,
                lowVolt = lowVolt,
                criticalLowVolt = failsafeVolt,
                lowVoltSafeMode = fsLowActIndex,
                criticalBatteryFailSafeMode = fsCritActIndex,
                armVolt = failsafeCurrent,
            )
        }
    }
}
