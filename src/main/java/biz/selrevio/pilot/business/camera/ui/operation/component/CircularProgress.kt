package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Written for the rebuild (missing from the first commit), from its caller StorageBarLambda: a ring
 * showing storage use, the used share (totalGB - availableGB) in usedColor from the top clockwise and
 * the available rest in availableColor. The colours are ARGB longs as the caller passes them.
 */
@Composable
fun CircularProgress(modifier: Modifier, totalGB: Float, availableGB: Float, availableColor: Long, usedColor: Long) {
    Canvas(modifier) {
        val usedSweep = if (totalGB > 0f) ((totalGB - availableGB) / totalGB).coerceIn(0f, 1f) * 360f else 0f
        val stroke = Stroke(width = size.minDimension / 8f)
        drawArc(Color(availableColor), -90f + usedSweep, 360f - usedSweep, false, style = stroke)
        drawArc(Color(usedColor), -90f, usedSweep, false, style = stroke)
    }
}
