/*
 * Collects the user preference mapper flow for as long as the calling coroutine lives, caching
 * each emission and passing it to calcHorizontal only when it holds exactly four entries.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

class PreferencesCollector(
    private val viewModel: FlightControlSettingViewModel,
) {
    suspend operator fun invoke() {
        viewModel.userPreferences.mapper
            .collect {
                viewModel.emitBarCache(it)

                if (it.size == 4) {
                    viewModel.calcHorizontal(it)
                }
            }
    }
}
