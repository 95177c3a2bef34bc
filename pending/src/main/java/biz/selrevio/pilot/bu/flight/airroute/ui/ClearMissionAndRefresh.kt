package biz.selrevio.pilot.bu.flight.airroute.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.util.toMapLatOrLng
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import com.reebot.unigcs.R

/**
 * Exits and clears the mission, downloads the mission again and, on success,
 * refreshes the route positions from it.
 *
 * @param airRouteViewModel Air route view model.
 * @param context Android context for toasts.
 * @param onAirRoutePositions Receives the downloaded route positions.
 * @param displayClearMissionConfirm Confirmation dialog flag, reset when done.
 */
internal class ClearMissionAndRefresh(
    private val airRouteViewModel: AirRouteViewModel,
    private val context: Context,
    private val onAirRoutePositions: (List<LatLng>?, Boolean) -> Unit,
    private val displayClearMissionConfirm: MutableState<Boolean>
) {
    /**
     * Always attempts a fresh download after clearing, even when clearing failed. Only a
     * successful clear updates the route.
     */
    suspend operator fun invoke() {
        val success = airRouteViewModel.exitAndClearMission()
        val msg = if (success) {
            R.string.exit_clear_mission_success
        } else {
            R.string.exit_clear_mission_fail
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        // The download runs whatever the clear result was. Its result is used only when the clear
        // succeeded.
        val source = airRouteViewModel.downloadMission { ClearMissionItemsFilter(it) }
        if (success) {
            // Each coordinate goes through toMapLatOrLng before use. The callback is skipped
            // entirely when clearing failed.
            onAirRoutePositions.invoke(
                source.map { mavLatLng ->
                    biz.selrevio.map.model.LatLng(
                        toMapLatOrLng(mavLatLng.lat),
                        toMapLatOrLng(mavLatLng.lng)
                    )
                },
                false
            )
        }
        // Reset on both outcomes, after the suspending calls have returned.
        displayClearMissionConfirm.value = false
    }
}
