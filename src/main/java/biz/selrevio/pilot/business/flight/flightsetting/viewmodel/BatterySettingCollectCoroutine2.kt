/*
 * Starts the battery service and then collects its state flow into a BatteryInfoCollector.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

internal class BatterySettingCollectCoroutine2(
    private val viewModel: BatterySettingViewModel
) {

    suspend fun invoke() {
        val batteryController = viewModel.batteryService ?: return
        // start runs before state is read. A null state ends invoke, and otherwise collect
        // suspends for as long as the flow emits.
        batteryController.start()
        val state = batteryController.state ?: return
        state.collect(BatteryInfoCollector(viewModel, 1))
    }
}
