/*
 * Checks and saves the view model's mission, shows the outcome in a short toast, and passes the
 * saved mission to the caller on success.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.text.m1_2
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel
import com.reebot.unigcs.R

internal suspend fun saveMission(
    viewModel: SurveyViewModel,
    context: Context,
    onMissionSaved: (Mission2) -> Unit
) {
    // An invalid mission shows the over-limit message and is never saved.
    if (!viewModel.checkMissionValidity()) {
        m1_2.x(context, R.string.air_route_waypoint_over_limit, context, 0)
        return
    }

    val saveSuccess = viewModel.saveMission()
    if (saveSuccess) {
        // A null currentMission skips the callback but still shows the success toast.
        viewModel.currentMission?.let { onMissionSaved.invoke(it) }
    }
    val toastMsg = if (saveSuccess) {
        context.getString(R.string.air_route_save_success)
    } else {
        context.getString(R.string.air_route_save_fail)
    }
    Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show()
}
