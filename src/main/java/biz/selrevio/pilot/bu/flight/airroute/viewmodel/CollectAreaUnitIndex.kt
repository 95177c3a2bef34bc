/*
 * Collects the stored area-unit index flow, suspending the caller while it keeps emitting.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

suspend fun BevelRouteViewModel.collectAreaUnitIndex() {
    userPreferencesRepository.stringValueFlow.collect(AreaUnitIndexCollector(this))
}
