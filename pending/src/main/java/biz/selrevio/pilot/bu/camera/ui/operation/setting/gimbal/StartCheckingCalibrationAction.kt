/*
 * Starts the calibration check by swapping the tip dialog for the checking dialog. It then runs
 * cameraStateQuery with a result callback that closes the checking dialog and opens either the
 * need-calibration or the not-need-calibration dialog.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.cameraStateQuery
import kotlinx.coroutines.launch

class StartCheckingCalibrationAction(
    val controlViewModel: CameraControlViewModel,
    val showCheckTipDialog: MutableState<Boolean>,
    val showCheckingDialog: MutableState<Boolean>,
    val showNeedCalibrationDialog: MutableState<Boolean>,
    val showNotNeedCalibrationDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showCheckTipDialog.value = false
        showCheckingDialog.value = true
        // The callback is what closes the checking dialog, so nothing here hides it again after
        // the query is launched.
        val calibrationCheckResultAction = CalibrationCheckResultAction(
            showCheckingDialog,
            showNeedCalibrationDialog,
            showNotNeedCalibrationDialog
        )
        controlViewModel.viewModelScope.launch {
            cameraStateQuery(controlViewModel, calibrationCheckResultAction)
        }
    }

}
