/*
 * Turns each preference emission into an AreaUnit and republishes it.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.logfile.AreaUnit

private suspend fun CorridorViewModel.observeAreaUnit() {
    userPreferencesRepository.stringValueFlow.collect {
        val id = it
        // The value indexes AreaUnit.entries by declaration order, so an out-of-range index
        // throws.
        _areaUnitFlow.emit(AreaUnit.entries[id])
    }
}
