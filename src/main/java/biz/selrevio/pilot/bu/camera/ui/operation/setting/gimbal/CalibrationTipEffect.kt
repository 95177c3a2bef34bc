/*
 * Suspend effect that maps the current step's calibrationStatus to a localized tip and writes it
 * into tipText. Unlike AccCalibrationCompleteEffect, every path here assigns tipText. So if both
 * effects run, the one that runs last decides the text.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.camera.AccCalibrationStep
import app.camera.CalibrationResult
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope

class CalibrationTipEffect(
    private val context: Context,
    private val accCalibrationStep: State<AccCalibrationStep>,
    private val tipText: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any CalibrationResult not listed below falls to else, which clears the tip to an empty
        // string instead of keeping the old message.
        tipText.value = when (accCalibrationStep.value.calibrationStatus) {
            // SUCCESS uses the same gimbal_calibration_complete string that
            // AccCalibrationCompleteEffect sets, so both paths show the same message.
            CalibrationResult.SUCCESS ->
                context.getString(R.string.gimbal_calibration_complete)

            CalibrationResult.FAILED_GIMBAL_NOT_CLOSE ->
                context.getString(R.string.gimbal_calibration_error_not_close)

            CalibrationResult.FAILED_HAS_OTHER_CALIBRATION ->
                context.getString(R.string.gimbal_calibration_error_has_other_calibration)

            CalibrationResult.FAILED_TEMP_ERROR ->
                context.getString(R.string.gimbal_calibration_error_temp)

            CalibrationResult.FAILED_GIMBAL_MOVE ->
                context.getString(R.string.gimbal_calibration_error_move)

            CalibrationResult.SIDE_SUCCESS ->
                context.getString(R.string.gimbal_calibration_side_success)

            CalibrationResult.CALIBRATION_PROGRESS ->
                context.getString(R.string.gimbal_calibration_doing)

            CalibrationResult.FAILED_SIDE_REPEAT_CALIBRATION ->
                context.getString(R.string.gimbal_calibration_side_repeate_calibration)

            CalibrationResult.FAILED_NEED_START_CALIBRATION_FIRST ->
                context.getString(R.string.gimbal_calibration_error_start_acc_first)

            else -> ""
        }
    }
}
