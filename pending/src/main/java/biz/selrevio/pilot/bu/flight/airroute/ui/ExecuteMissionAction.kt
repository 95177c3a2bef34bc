/*
 * Runs or resumes the mission on request. When the vehicle holds mission items, it restarts them
 * if armed or shows a toast asking to arm; with no items it sets displayExecuteMission to true.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel

import com.reebot.unigcs.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
* 请求执行任务或者恢复任务
* */
internal suspend fun executeMissionAction(
    model: AirRouteViewModel,
    coroutineScope: CoroutineScope,
    context: Context,
    displayExecuteMission: MutableState<Boolean>
) {
    val missionCount = model.getMissionCount()
    if (missionCount.toInt() > 0) {
        if (model.isArmed()) {
            // The restart is launched on the given scope, so this function returns without waiting
            // for it.
            coroutineScope.launch { model.restartMission() }
        } else {
            val message = context.getString(R.string.arm_to_resume_mission)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    } else {
        displayExecuteMission.value = true
    }
}
