/*
 * Under its guard, which needs a standard 94 model and non-custom firmware, it waits 500 ms, asks
 * the RCU service to start binding, then collects the controller's system LED status into a
 * LedStatusCollector.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import app.ui.screens.isStandard94OrPro94Model

internal class FirmwareMismatchCheck3(
    private val isCustomFirmWare: Boolean,
    private val viewModel: FirmwareMismatchViewModel
) {
    suspend fun run() {
        if (isStandard94OrPro94Model() && !isCustomFirmWare && "uav" != "uav") {
            kotlinx.coroutines.delay(500)
            val rcuServiceController = viewModel.rcuRepository.rcuServiceController

            if (rcuServiceController != null) {
                val rcuService = rcuServiceController.service
                rcuService?.startBinding()

                // collect suspends until the LED status flow completes.
                rcuServiceController.systemLedStatus?.collect(LedStatusCollector(viewModel))
            }
        }
    }
}
