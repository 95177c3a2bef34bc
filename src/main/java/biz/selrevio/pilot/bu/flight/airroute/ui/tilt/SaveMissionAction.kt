package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.text.m1_2
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope

/**
 * The save handler: checks the mission is valid, saves via
 * [TiltViewModel.saveMission], hands the saved mission to
 * [onMissionSaved] via a deep copy and clears the in-progress
 * mission only on success, and reports the result with a toast.
 */
internal class SaveMissionAction(
    private val viewModel: TiltViewModel,
    private val context: Context,
    private val onMissionSaved: (Mission2) -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // An invalid mission shows the over-limit message and returns before saving, so neither
        // the success nor the failure toast appears.
        if (!viewModel.checkMissionValidity()) {
            m1_2.x(
                context,
                R.string.air_route_waypoint_over_limit,
                context,
                0
            )
            return
        }
        val success = viewModel.saveMission()
        if (success) {
            // The copy is taken before clearMission runs. A null current mission skips the
            // callback, but the mission is still cleared.
            viewModel.getCurrentMission()?.let { onMissionSaved(it.deepCopy()) }
            viewModel.clearMission()
        }
        val msg = if (success) context.getString(R.string.air_route_save_success) else context.getString(R.string.air_route_save_fail)
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
