/*
 * Handles the result of a save: on success it passes a deepCopy of the current mission to
 * onMissionSaved, then it always shows a short toast.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import android.content.Context
import android.widget.Toast
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel
import com.reebot.unigcs.R

class SaveResultCallback(
    private val viewModel: CorridorViewModel,
    private val context: Context,
    private val onMissionSaved: (Mission2) -> Unit,
) : (Boolean, String) -> Unit {
    override fun invoke(isSuccess: Boolean, msg: String) {
        if (isSuccess) {
            val mission = viewModel.currentMission
            if (mission != null) {
                // A save that succeeds while currentMission is null still shows the success toast
                // but calls nothing.
                onMissionSaved(mission.deepCopy())
            }
        }
        // On failure the message from the caller follows the localized failure text after a comma.
        Toast.makeText(
            context,
            if (isSuccess) context.getString(R.string.air_route_save_success)
            else "${context.getString(R.string.air_route_save_fail)}, $msg",
            Toast.LENGTH_SHORT
        ).show()
    }
}
