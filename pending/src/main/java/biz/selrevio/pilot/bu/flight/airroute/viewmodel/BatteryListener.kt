/*
 * Turns each battery status callback into a BatteryInfo in the view model's battery state, pairing
 * one raw field with a voltage the view model computes from two others.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import mavlink.listeners.BatteryStatusListener
import app.log.Log2
import protocol.BatteryStatus

internal class BatteryListener(
    private val viewModel: AirRouteViewModel
) : BatteryStatusListener {
    override fun onBatteryStatus(batteryStatus: BatteryStatus) {
        Log2.debug("onBatteryStatus, batteryStatus: $batteryStatus", "TopBarViewModel")
        viewModel._batteryState.value = BatteryInfo(
            batteryStatus.i,
            viewModel.calculateVoltage(batteryStatus.e, batteryStatus.l)
        )
    }
}
