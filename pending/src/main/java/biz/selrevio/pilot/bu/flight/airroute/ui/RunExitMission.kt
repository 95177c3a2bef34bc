/*
 * Asks the view model to exit the mission and shows a short toast only when that returns false. It
 * then hides the exit confirmation in both cases.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import com.reebot.unigcs.R

internal suspend fun runExitMission(
    model: AirRouteViewModel,
    context: Context,
    displayExitMissionConfirm: MutableState<Boolean>,
) {
    if (!model.exitMission()) {
        Toast.makeText(context, R.string.exit_clear_mission_fail, 0).show()
    }
    displayExitMissionConfirm.value = false
}
