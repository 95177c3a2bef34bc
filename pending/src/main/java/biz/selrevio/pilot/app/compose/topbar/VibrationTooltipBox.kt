/*
 * Renders a plain tooltip with the X, Y and Z vibration values, each cut to one decimal place and
 * passed to progressLabel, then the primary, secondary and tertiary fields as text lines. The
 * reading shown is the one given at construction, and invoke must be called inside a TooltipScope.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import telemetry.VibrationData

// 抖动工具箱（0.1 精度）
class VibrationTooltipBox(private val vibration: VibrationData?) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(tooltipBox: TooltipScope) {
        tooltipBox.PlainTooltip {
            // Each axis is multiplied by 10, truncated by toInt and divided by 10f, so 3.47
            // becomes 3.4 and -3.47 becomes -3.4 (truncated toward zero, not rounded). A null
            // reading shows 0 on all three axes.
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // 统一到 1 位小数
                progressLabel(
                    modifier = Modifier.width(200.dp).height(24.dp),
                    value = if (vibration != null) (vibration.x * 10).toInt() / 10f else 0f,
                    label = "X"
                )
                progressLabel(
                    modifier = Modifier.width(200.dp).height(24.dp),
                    value = if (vibration != null) (vibration.y * 10).toInt() / 10f else 0f,
                    label = "Y"
                )
                progressLabel(
                    modifier = Modifier.width(200.dp).height(24.dp),
                    value = if (vibration != null) (vibration.z * 10).toInt() / 10f else 0f,
                    label = "Z"
                )
                Text(
                    text = buildString {
                        append("Primary: ")
                        // When vibration is null, each of the three lines shows -- in place of a
                        // value.
                        append(vibration?.primary ?: "--")
                        append("\n");
                        append("Secondary: ")
                        append(vibration?.secondary ?: "--")
                        append("\n");
                        append("Tertiary: ")
                        append(vibration?.tertiary ?: "--")
                    },
                    style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}
