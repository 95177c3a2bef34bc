/*
 * Runs the view model's mission download, copies each progress report into downloadUIState's
 * progressText, and returns the download's result unchanged.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import app.log.Log2

/**
 * <p>下载任务航点，并把下载进度写入 downloadUIState</p>
 *
 */
internal class MissionItemsDownload(
    private val airRouteViewModel: AirRouteViewModel,
    private val downloadUIState: MutableState<DownloadUIState>
) {
    suspend fun invoke(): Any? {
        return airRouteViewModel.downloadMission { progress ->
            Log2.d("download mission progress: $progress", "AirRouteMapView")
            // copy keeps the other DownloadUIState fields; the whole state object is replaced so
            // Compose sees the change.
            downloadUIState.value = downloadUIState.value.copy(
                progressText = progress
            )
        }
    }
}
