/*
 * Mirrors a stored preference into the view model's area-unit flow for as long as that preference
 * flow emits.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.logfile.AreaUnit

internal suspend fun SurveyViewModel.collectAreaUnit() {
    userPreferencesRepository.stringValueFlow.collect {
        // Each value is used as an index into AreaUnit.entries, so any value outside its range
        // throws.
        _areaUnitFlow.emit(AreaUnit.entries[it])
    }
}
