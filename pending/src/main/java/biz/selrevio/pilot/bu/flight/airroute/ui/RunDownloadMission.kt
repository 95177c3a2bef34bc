/*
 * Downloads the mission from the vehicle and keeps a dialog state up to date. It shows the dialog,
 * checks the item count, then downloads under a time limit while copying progress into the state.
 * Converted positions go to onAirRoutePositions. On success the dialog hides after half a second;
 * with no items, a timeout or an empty result it stays open with a message.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import android.content.Context

import androidx.compose.runtime.MutableState

import app.log.Log2

import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.util.toMapLatOrLng
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel

import com.reebot.unigcs.R

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/*下载任务*/
suspend fun runDownloadMission(
    context: Context,
    model: AirRouteViewModel,
    onAirRoutePositions: (List<LatLng>, forceRefresh: Boolean) -> Unit,
    downloadUIState: MutableState<DownloadUIState>
) {
    // Copy changes only visibility, title and message, so fields such as progress keep their
    // earlier values.
    downloadUIState.value = downloadUIState.value.copy(
        isVisible = true, title = context.getString(R.string.mission_download_title),
        message = context.getString(R.string.mission_downloading)
    )
    Log2.debug("start download mission", "AirRouteOperation")
    val missionCount = model.getMissionCount().toInt()
    // With zero items there is nothing to fetch, so the dialog stays open with the not-found
    // message.
    if (missionCount <= 0) {
        downloadUIState.value = downloadUIState.value
            .copy(message = context.getString(R.string.mission_download_not_found))
        return
    }
    // Allow one second per mission item before giving up
    val latRecords = withTimeoutOrNull(missionCount * 1000L) {
        model.downloadMission(
            progress = {
                Log2.debug("download mission progress: $it", "AirRouteOperation")
                downloadUIState.value = downloadUIState.value.copy(progress = it)
            }
        )
    }
    downloadUIState.value =
        if (latRecords.isNullOrEmpty()) {
            downloadUIState.value.copy(message = context.getString(R.string.mission_download_timeout))
        } else {
            val latLngList = latRecords.map { LatLng(it.latitude.toMapLatOrLng(), it.longitude.toMapLatOrLng()) }
            onAirRoutePositions(latLngList, false)
            downloadUIState.value
                .copy(message = context.getString(R.string.mission_download_success))
        }
    if (!latRecords.isNullOrEmpty()) {
        // The pause keeps the success message on screen before the state resets to a new hidden
        // DownloadUIState with default fields.
        delay(500)
        downloadUIState.value = DownloadUIState(isVisible = false)
    }
}
