/*
 * Runs the same view-model mission download but only logs each progress report, leaves UI state
 * untouched, and returns the result.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import app.log.Log2

/**
 * <p>下载任务航点，只记录下载进度</p>
 *
 */
internal class MissionItemsLogDownload(
    private val airRouteViewModel: AirRouteViewModel,
) {
    suspend fun invoke(): Any? {
        return airRouteViewModel.downloadMission { progress ->
            Log2.d("download mission progress: $progress", "AirRouteMapView")
        }
    }
}
