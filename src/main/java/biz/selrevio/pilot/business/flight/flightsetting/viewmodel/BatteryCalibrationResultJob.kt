/*
 * Starts a battery calibration from the measured voltage and current, then shows a toast saying
 * whether the battery service's threshold check passed.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.reebot.unigcs.R
import kotlinx.coroutines.launch

/**
 * Launches the calibration with the measured voltage and current in the view model's scope.
 */
fun BatterySettingViewModel.calibrate(measureVolt: Float, measureCurrent: Float) {
    viewModelScope.launch { BatteryCalibrationResultJob(measureVolt, measureCurrent) }
}

internal suspend fun BatterySettingViewModel.BatteryCalibrationResultJob(
    measureVolt: Float, measureCurrent: Float,
) {
    // batteryCalibrationStart runs in its own coroutine, so the threshold check below does not
    // wait for it to finish.
    viewModelScope.launch {
        batteryCalibrationStart(measureVolt, measureCurrent)
    }
    // A null service returns before any toast; true shows the completed message, false the failure
    // message.
    if ((batteryService ?: return).checkThresholds(measureVolt, measureCurrent)) {
        Toast.makeText(context, context.getString(R.string.flight_correct_complete), Toast.LENGTH_SHORT).show()
    } else {
        Toast.makeText(context, context.getString(R.string.flight_correct_fail), Toast.LENGTH_SHORT).show()
    }
}
