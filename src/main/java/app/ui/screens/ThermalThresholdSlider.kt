package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import com.reebot.unigcs.R
import kotlin.math.roundToInt

/**
 * Written for the rebuild (missing from the first commit), from its callers (the thermal dropdown
 * contents and ThermalSliderComposable): the thermal warning switch and the threshold slider over
 * thermalRange. onSizeChanged, when given, receives the panel's size.
 */
@Composable
fun ThermalThresholdSlider(
    thermalThreshold: Float,
    thermalRange: ClosedFloatingPointRange<Float>,
    onThermalThresholdChange: (Float) -> Unit,
    thermalWarnEnable: Boolean,
    onThermalWarnEnable: (Boolean) -> Unit,
    onSizeChanged: ((IntSize) -> Unit)? = null,
) {
    Column(if (onSizeChanged != null) Modifier.onSizeChanged(onSizeChanged) else Modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.alarm_threshold), style = MaterialTheme.typography.labelMedium)
            Switch(checked = thermalWarnEnable, onCheckedChange = onThermalWarnEnable)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Slider(value = thermalThreshold, onValueChange = onThermalThresholdChange, valueRange = thermalRange, modifier = Modifier.weight(1f))
            Text("${thermalThreshold.roundToInt()}℃", style = MaterialTheme.typography.labelMedium)
        }
    }
}
