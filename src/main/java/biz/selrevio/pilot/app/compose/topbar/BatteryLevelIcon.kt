package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Written for the rebuild (missing from the first commit): the battery level icon that its callers
 * (the top bar's battery content and tooltip, whose restart lambda BatteryCapacityComposable lives
 * here, and the home information card) draw before the percentage text. Only the level is passed:
 * a battery outline with its terminal, the body filled to capacityPercent (0 to 100).
 */
@Composable
fun BatteryLevelIcon(capacityPercent: Int) {
    Canvas(Modifier.size(24.dp, 12.dp)) {
        val stroke = 1.dp.toPx()
        val terminal = 2.dp.toPx()
        val body = Size(size.width - terminal, size.height)
        drawRect(Color.Gray, size = body, style = Stroke(stroke))
        drawRect(Color.Gray, Offset(body.width, size.height / 3), Size(terminal, size.height / 3))
        val level = capacityPercent.coerceIn(0, 100) / 100f
        drawRect(
            Color.Green,
            Offset(stroke, stroke),
            Size((body.width - 2 * stroke) * level, body.height - 2 * stroke),
        )
    }
}
