package biz.selrevio.pilot.bu.flight.airroute.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import com.reebot.unigcs.R

/**
 * Exits mission mode without clearing the mission; shows a toast when exiting fails.
 *
 * @param airRouteViewModel Air route view model.
 * @param context Android context for toasts.
 * @param displayExitMissionConfirm Confirmation dialog flag, reset when done.
 */
internal class ExitMissionRoutine(
    private val airRouteViewModel: AirRouteViewModel,
    private val context: Context,
    private val displayExitMissionConfirm: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        // Only failure is reported. Success shows no toast. The failure text is the same one used
        // by the clear routine.
        if (airRouteViewModel.exitMission().not()) Toast.makeText(
            context,
            R.string.exit_clear_mission_fail,
            Toast.LENGTH_SHORT
        ).show()
        // Reset whether exiting succeeded or not.
        displayExitMissionConfirm.value = false
    }
}
