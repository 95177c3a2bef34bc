/*
 * Routes every stage emission to its logging collector, suspending the caller meanwhile.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

suspend fun BevelRouteViewModel.collectBevelRouteStage() {
    _bevelRouteStage.collect(BevelRouteStageCollector(this))
}
