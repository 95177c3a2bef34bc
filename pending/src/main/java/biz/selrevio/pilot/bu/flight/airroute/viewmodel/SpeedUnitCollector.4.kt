/*
 * Runs the speechConfigFlow preference through a SpeedUnitEmitter, suspending while it collects.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

class SpeedUnitCollector (private val model: WayPointViewModel) {
    suspend fun collect() {
        model.userPreferencesRepository.speechConfigFlow.collect(SpeedUnitEmitter(model))
    }
}
