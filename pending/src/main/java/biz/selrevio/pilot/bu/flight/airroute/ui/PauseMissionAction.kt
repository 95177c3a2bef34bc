/*
 * Pauses the mission by suspending until the view model's pauseMission returns.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel

internal suspend fun pauseMissionAction(model: AirRouteViewModel) {
    model.pauseMission()
}
