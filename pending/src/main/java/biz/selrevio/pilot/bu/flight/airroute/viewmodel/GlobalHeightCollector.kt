/*
 * Runs the view model's global height flow through a GlobalHeightEmitter, suspending while it
 * collects.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

class GlobalHeightCollector (private val model: WayPointViewModel) {
    suspend fun collect() {
        model._globalHeight.collect(GlobalHeightEmitter(model))
    }
}
