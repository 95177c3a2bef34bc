/*
 * Handler that closes the calibration tip dialog, shows the in-progress text and sets the step
 * counter to 1. It then launches the gimbal calibration job in the view model's scope.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import biz.selrevio.pilot.business.camera.viewmodels.cameraCollectionStarter
import com.reebot.unigcs.R
import kotlinx.coroutines.launch

class StartCalibrationAction2(
    val context: Context,
    val controlViewModel: CameraControlViewModel,
    val showCalibrationTipDialog: MutableState<Boolean>,
    val tipText: MutableState<String>,
    val current: MutableIntState
) : () -> Unit {

    override fun invoke() {
        showCalibrationTipDialog.value = false
        tipText.value = context.getString(R.string.gimbal_calibration_doing)
        // The counter is set to a fixed 1, not incremented, so repeated clicks leave it at 1.
        current.intValue = 1
        controlViewModel.viewModelScope.launch { // 开始校准云台
            cameraCollectionStarter(controlViewModel)
        }
    }
}
