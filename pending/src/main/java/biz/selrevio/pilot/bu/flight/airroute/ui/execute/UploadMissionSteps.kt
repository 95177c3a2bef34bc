/*
 * Uploads a mission through airRouteViewModel.uploadMission. The step moves from MISSION_UPLOADING
 * to MISSION_UPLOADED on success, and the result's second value is passed to onUploaded. On
 * failure the step stays at MISSION_UPLOADING and only the failed message is set, so
 * CancelAction's uploading branch still applies.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.execute

import android.content.Context

import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel

import com.reebot.unigcs.R

/**
 * 上传步骤
 */
internal suspend fun uploadMissionSteps(
    executeStepState: MutableState<ExecuteStep>,
    airRouteViewModel: AirRouteViewModel,
    mission: Mission2,
    context: Context,
    onUploaded: ((Any?) -> Unit)?,
    uploadProgress: MutableState<Float>,
    missionContent: MutableState<String>
) {
    executeStepState.value = ExecuteStep.MISSION_UPLOADING
    val result = airRouteViewModel.uploadMission(
        mission,
        { progress ->
            setUploadProgress(uploadProgress, progress / 100.0f)
        },
        { }
    )
    if (result.first) {
        executeStepState.value = ExecuteStep.MISSION_UPLOADED
        setMissionContent(
            missionContent,
            context.getString(R.string.mission_step_upload_success)
        )
        onUploaded?.invoke(result.second)
    } else {
        setMissionContent(
            missionContent,
            context.getString(R.string.mission_step_upload_failed)
        )
    }
}
