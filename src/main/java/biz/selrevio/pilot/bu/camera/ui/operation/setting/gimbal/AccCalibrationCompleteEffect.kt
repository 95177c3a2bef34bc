/*
 * Suspend effect that sets tipText to the calibration-complete string once all six flags in the
 * current step's sixSidedState are true. If any flag is false, tipText is left as it was.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.camera.AccCalibrationStep
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope

class AccCalibrationCompleteEffect(
    private val context: Context,
    private val accCalibrationStep: State<AccCalibrationStep>,
    private val tipText: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // For example, with five sides true and bottom still false, nothing is written.
        if (accCalibrationStep.value.sixSidedState.left && accCalibrationStep.value.sixSidedState.right && accCalibrationStep.value.sixSidedState.up && accCalibrationStep.value.sixSidedState.bottom && accCalibrationStep.value.sixSidedState.back && accCalibrationStep.value.sixSidedState.front) {
            tipText.value = context.getString(R.string.gimbal_calibration_complete)
        }
    }
}
