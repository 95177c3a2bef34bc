/*
 * Stores each incoming battery reading in the FPV view model's restrictMutable state.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.core.flycontrol.controller.microservices.battery.SiyiSmartDroneBatteryInfo
import kotlinx.coroutines.flow.update

internal class BatteryStateCollector(
    private val viewModel: FpvViewModel
) {
    suspend operator fun invoke(batteryInfo: SiyiSmartDroneBatteryInfo) {
        viewModel.restrictMutable.update {
            // Replaces the old value outright; nothing is merged.
            batteryInfo
        }
    }
}
