/*
 * Runs the view model's global transitional speed flow through a GlobalSpeedEmitter, suspending
 * while it collects.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

class GlobalSpeedCollector (private val model: WayPointViewModel) {
    suspend fun collect() {
        model._globalTransitionalSpeed.collect(GlobalSpeedEmitter(model))
    }
}
