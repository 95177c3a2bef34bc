/*
 * Shows the threshold caption, with the unit for the config's current type filled into the
 * speech_threshold format string.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import alarm.alert.CustomAlarmConfig
import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.reebot.unigcs.R
import app.logfile.SpeedUnit

/**
 * customConfig.value is read inside the composable, so the caption recomposes with the new unit
 * when the state changes. getUnit derives that unit from speedUnit.
 */
internal fun ThresholdLabel(
    context: Context,
    speedUnit: SpeedUnit,
    customConfig: MutableState<CustomAlarmConfig>,
): @Composable () -> Unit = {
    Text(
        text = context.getString(
            R.string.speech_threshold,
            customConfig.value.type.getUnit(speedUnit, context)
        ),
        style = MaterialTheme.typography.bodySmall
    )
}
