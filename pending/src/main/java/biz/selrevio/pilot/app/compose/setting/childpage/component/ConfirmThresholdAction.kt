/*
 * Checks the typed threshold and, if it is numeric, stores it as a float on a copy of the alarm
 * config. Distance and speed types are converted by the speed unit, and the copy is handed to
 * onConfirm.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import alarm.alert.CustomAlarmConfig
import alarm.alert.SpeechMessageType
import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R
import conversion.toMeters
import conversion.toMetersPerSecond
import app.logfile.SpeedUnit
import utils.isNumeric

/**
 * Implements () -> Unit so an instance can be passed straight to a confirm click handler.
 */
internal class ConfirmThresholdAction(
    private val context: Context,
    private val onConfirm: (CustomAlarmConfig) -> Unit,
    private val speedUnit: SpeedUnit,
    private val threshold: MutableState<String>,
    private val customConfig: MutableState<CustomAlarmConfig>,
) : () -> Unit {
    override fun invoke() {
        // Non-numeric text calls m1_2.x with input_error and returns, so onConfirm is not called.
        if (!threshold.value.isNumeric()) {
            m1_2.x(context, R.string.input_error, context, 0)
            return
        }

        val config = customConfig.value
        // Both states are read at click time, so the latest text and selected type are used.
        val thresholdFloat = threshold.value.toFloat()
        // Distance and speed thresholds are converted with the current speed unit
        val updatedConfig = when (config.speechType) {
            SpeechMessageType.ALT,
            SpeechMessageType.RELATIVE_ALT,
            SpeechMessageType.DISTANCE_TO_HOME ->
                config.copy(threshold = toMeters(thresholdFloat, speedUnit))

            // The speed conversion's result goes through toFloat before it is stored.
            SpeechMessageType.AIR_SPEED,
            SpeechMessageType.GROUND_SPEED,
            SpeechMessageType.WIND_SPEED ->
                config.copy(threshold = toMetersPerSecond(thresholdFloat, speedUnit).toFloat())

            else ->
                config.copy(threshold = thresholdFloat)
        }

        // Other types keep the number as typed, so "3.5" is stored as 3.5f. customConfig itself is
        // not written here.
        onConfirm.invoke(updatedConfig)
    }
}
