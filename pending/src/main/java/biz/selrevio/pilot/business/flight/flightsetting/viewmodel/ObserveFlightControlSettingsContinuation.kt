/*
 * Feeds every speech configuration emission into a FlightControlSettingCollector built with the
 * view model and 6; invoke suspends until that flow completes or the coroutine is cancelled.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

// 内部类：收集用户配置流
internal class ObserveFlightControlSettingsContinuation(
    private val viewModel: FlightControlSettingViewModel
) {
    suspend operator fun invoke() {
        viewModel.userPreferences.speechConfigFlow.collect(
            FlightControlSettingCollector(viewModel, 6)
        )
    }
}
