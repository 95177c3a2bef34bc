/*
 * Validates, saves and reports the survey mission. A failed validity check shows the over-limit
 * toast and returns without saving. Otherwise the result of saveMission selects the success or
 * failure toast. On success, a non-null current mission is first passed to onMissionSaved.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import android.content.Context
import android.widget.Toast
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel
import com.reebot.unigcs.R

// 保存测绘航线并提示保存结果
internal suspend fun saveSurveyMission(
    viewModel: SurveyViewModel,
    context: Context,
    onMissionSaved: (Mission2) -> Unit
) {
    // 先检查航点数量是否超过上限
    if (!viewModel.checkMissionValidity()) {
        Toast.makeText(
            context,
            context.getString(R.string.air_route_waypoint_over_limit),
            Toast.LENGTH_SHORT
        ).show()
        return
    }
    
    val isSaveSuccess = viewModel.saveMission()
    
    if (isSaveSuccess) {
        // 将最新航线添加到本地航线列表
        viewModel.currentMission?.let { mission ->
            onMissionSaved(mission)
        }
    }
    
    // Shown for both outcomes, after the callback has run.
    Toast.makeText(
        context,
        if (isSaveSuccess) context.getString(R.string.air_route_save_success) 
        else context.getString(R.string.air_route_save_fail),
        Toast.LENGTH_SHORT
    ).show()
}
