/*
 * Loads forecasts from the repository on the IO dispatcher, then publishes them to
 * mutableForecastList after returning to the caller's context.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MeteorologicalViewModel.MeteorologicalDataLoader() {
    val scanResult =
        withContext(Dispatchers.IO) {
            meteorologicalRepository.loadForecasts()
        }

    mutableForecastList.value = scanResult
}
