/*
 * Hands each finish-action emission to FinishActionCollector, suspending the caller while
 * collecting.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

suspend fun BevelRouteViewModel.collectFinishAction() {
    _finishAction.collect(FinishActionCollector(this))
}
