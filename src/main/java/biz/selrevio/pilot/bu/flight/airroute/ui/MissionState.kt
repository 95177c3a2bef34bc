/*
 * Shows a mission's execution progress as a thin full-width bar with a right-aligned percentage
 * label below it. A preview renders it full.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/** MissionState.kt
航线任务状态显示相关 UI 组件：MissionProgress（任务进度条及百分比）
*/

// 任务执行进度 (0..1)
@Composable
fun MissionProgress(modifier: Modifier = Modifier, progress: Float = 0f) {
    Column(modifier = modifier) {
        // The bar reads the progress value as a fraction from 0 to 1, the range the default of 0
        // and the preview's 1 both follow.
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxWidth().height(4.dp), // 明确填满宽度
            color = MaterialTheme.colorScheme.primary,
            trackColor = Color.LightGray,
            strokeCap = StrokeCap.Square
        )
        // The percentage is truncated, not rounded: 0.456 becomes 45.6 and prints 45%.
        Text(
            "${(progress * 100).toInt()}%",
            style = MaterialTheme.typography.labelSmall,
            modifier = Modifier.align(Alignment.End)
        )
    }
}

// 预览
@Preview
@Composable
fun MissionProgressPrev() {
    // At 1f the bar is filled completely and the label reads 100%.
    MissionProgress(modifier = Modifier.fillMaxWidth(), progress = 1f)
}
