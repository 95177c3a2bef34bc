/*
 * Reports the outcome of a mission save: on success it passes deepCopy() of the view model's
 * current mission to the listener, then it shows a short toast in every case.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import android.content.Context
import android.widget.Toast

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel

import com.reebot.unigcs.R

internal class SaveMissionResultCallback(
    private val viewModel: CorridorViewModel,
    private val context: Context,
    private val onMissionSaved: (Mission2) -> Unit
) : (Boolean, String) -> Unit {
    override fun invoke(p1: Boolean, p2: String) {
        if (p1) {
            val currentMission = viewModel.getCurrentMission()
            // If the save succeeded but there is no current mission, the listener is skipped and
            // the success toast is still shown.
            if (currentMission != null) {
                val deepCopy = currentMission.deepCopy()
                onMissionSaved(deepCopy)
            }
        }
        val message = if (p1) {
            context.getString(R.string.air_route_save_success)
        } else {
            // The second argument is read only on failure; for example, "timeout" produces the
            // fail text followed by ", timeout".
            context.getString(R.string.air_route_save_fail) + ", " + p2
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
