/*
 * Turns each battery status message into a new BatteryInfo that holds the remaining charge and a
 * voltage computed by the view model from both voltage arrays.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import kotlinx.coroutines.flow.update
import mavlink.listeners.BatteryStatusListener
import app.log.Log2
import messages.BatteryStatus

internal class BevelRouteBatteryListener(private val viewModel: BevelRouteViewModel): BatteryStatusListener {
    override fun onBatteryStatus(batteryStatus: BatteryStatus) {
        Log2.debug("onBatteryStatus, batteryStatus: $batteryStatus", "TopBarViewModel")
        viewModel._batteryState.update {
            val batteryVoltage = viewModel.calculateVoltage(batteryStatus.voltages, batteryStatus.voltagesExt)
            // The lambda ignores the previous state, so each message fully replaces it.
            BatteryInfo(batteryStatus.remaining, batteryVoltage)
        }
    }
}
