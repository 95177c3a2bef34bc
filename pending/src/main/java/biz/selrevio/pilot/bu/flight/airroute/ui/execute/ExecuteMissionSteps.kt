/*
 * Starts the mission through airRouteViewModel.executeMission and records the outcome. On success
 * the step moves to MISSION_EXECUTING, the started message goes to setMissionContent, and
 * onExecuted runs if it was given. On failure the step is left unchanged and only the failed
 * message is set.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.execute

import android.content.Context

import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel

import com.reebot.unigcs.R

/**
 * 执行任务步骤
 */
internal suspend fun executeMissionSteps(
    airRouteViewModel: AirRouteViewModel,
    executeStepState: MutableState<ExecuteStep>,
    context: Context,
    onExecuted: (() -> Unit)?,
    missionContent: MutableState<String>
) {
    if (airRouteViewModel.executeMission()) {
        executeStepState.value = ExecuteStep.MISSION_EXECUTING
        setMissionContent(
            missionContent,
            context.getString(R.string.mission_step_execute_started)
        )
        onExecuted?.invoke()
    } else {
        setMissionContent(
            missionContent,
            context.getString(R.string.mission_step_execute_failed)
        )
    }
}
