/*
 * Clears stored meteorological data, then resets the selected-station stats, error value and
 * forecast list.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.airspace.database.DataStats

private suspend fun MeteorologicalViewModel.resetState() {
    meteorologicalRepository.clearAll()
    mutableSelectedStation.value = DataStats(0,"0.0KB")
    mutableError.value = 0L
    mutableForecastList.value = emptyList()
}
