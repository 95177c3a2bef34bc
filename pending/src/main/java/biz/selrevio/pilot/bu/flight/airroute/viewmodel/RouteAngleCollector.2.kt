/*
 * Runs the tilt view model's route angle flow through a RouteAngleEmitter, suspending while it
 * collects.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

class RouteAngleCollector (private val model: TiltViewModel) {
    suspend fun collect() {
        model._routeAngle.collect(RouteAngleEmitter(model))
    }
}
