package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import app.log.Log2

/**
 * Logs the mission download progress after the connection is established.
 */
internal val AirRouteConnectionProgressLogger: (
    progress: Int
) -> Unit = { progress ->
    Log2.debug("connected, downloadMission, progress: $progress", "AirRouteViewModel", null)
}
