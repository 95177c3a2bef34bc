package biz.selrevio.pilot.app.viewmodels

/**
 * Loads the selected weather station from storage.
 */
internal suspend fun MeteorologicalViewModel.meteorologicalDataLoader2() {
    // Replaces the current selection with the stored one.
    _selectedStation.value = meteorologicalRepository.loadSelectedStation()
}
