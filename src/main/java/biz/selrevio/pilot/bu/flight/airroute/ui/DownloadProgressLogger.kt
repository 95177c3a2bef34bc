/*
 * Logs a download progress value with the same message and tag that runDownloadMission uses.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import app.log.Log2

private object  DownloadProgressLogger: (Int) -> Unit {
    override fun invoke(progress: Int) {
        Log2.debug("download mission progress: $progress", "AirRouteOperation")
    }
}
