package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.rcu.RcuServiceController

/**
 * Query the remote control stick mode
 *
 */
internal suspend fun AirRouteViewModel.requestStickMode(rcuService: RcuServiceController) {
    // Each call replaces the previous stick mode with the controller's reply.
    _stickModeState.value = rcuService.getStickMode()
}
