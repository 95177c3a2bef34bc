/*
 * Dispatches a press of the gimbal calibration button by its current status, launching the
 * matching view-model job in the view model's scope so the click returns immediately.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CalibrationAction
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.calibrationStartJob
import biz.selrevio.pilot.business.camera.viewmodels.escCalibrationContinuation
import biz.selrevio.pilot.business.camera.viewmodels.stopCameraTrackingJob
import kotlinx.coroutines.launch

class CalibrationButtonClickAction(
    val controlViewModel: CameraControlViewModel,
    val gimbalAccCaliBtnStatus: State<CalibrationAction?>,
    val showCalibrationTipDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The status is read at click time, and a null status does nothing.
        when (gimbalAccCaliBtnStatus.value) {
            CalibrationAction.CALIBRATION -> {
                // The job receives a callback that sets showCalibrationTipDialog to true when it
                // is invoked.
                val calibrationAction =
                    CalibrationTipDialogAction(showCalibrationTipDialog)
                controlViewModel.viewModelScope.launch {
                    escCalibrationContinuation(
                        controlViewModel,
                        calibrationAction
                    )
                }
            }

            CalibrationAction.CANCEL -> {   // 取消校准
                controlViewModel.viewModelScope.launch {
                    // Cancelling passes only the view model, and no dialog state is touched here.
                    stopCameraTrackingJob(
                        controlViewModel
                    )
                }
            }

            CalibrationAction.START -> {    // 开始校准
                controlViewModel.viewModelScope.launch {
                    // Starting likewise changes no dialog state from this class.
                    calibrationStartJob(
                        controlViewModel
                    )
                }
            }

            else -> Unit
        }
    }

}
