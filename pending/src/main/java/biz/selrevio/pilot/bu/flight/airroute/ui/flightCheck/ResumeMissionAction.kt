/*
 * Resumes the mission only when viewModel.isArmed is true. Otherwise it calls m1_2.x with the
 * arm_to_resume_mission string. After executeMission, it resets upload progress to zero, sets
 * selectedMissionUpload and hides the flight check panel.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResumeMissionAction(
    private val viewModel: AirRouteViewModel,
    private val context: Context,
    private val scope: CoroutineScope,
    private val progress: MutableFloatState,
    private val selectedMissionUpload: MutableState<Boolean>,
    private val flightCheckVisible: MutableState<Boolean>,
    private val uploadMissionStage: MutableState<RouteUploadStage>
) : () -> Unit {
    override operator fun invoke() {
        // The armed check runs before the launch, so no coroutine starts on the unarmed path.
        if (viewModel.isArmed()) {
            scope.launch {
                viewModel.executeMission()
                // These state writes run only after executeMission returns inside the coroutine,
                // so the panel stays visible until then.
                progress.floatValue = 0F
                selectedMissionUpload.value = true
                flightCheckVisible.value = false
                // Any stage other than UPLOAD_SUCCESS is left unchanged.
                if (uploadMissionStage.value == RouteUploadStage.UPLOAD_SUCCESS) {
                    // 上传成功后退出界面立即回到空闲状态
                    uploadMissionStage.value = RouteUploadStage.NOT_UPLOAD
                }
            }
        } else {
            m1_2.x(context, R.string.arm_to_resume_mission, context, 0)
        }
    }
}
