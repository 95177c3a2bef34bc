/*
 * Each call works out one base radius from the canvas width and uses it three times. It fills the
 * disc, then strokes gridCircleCount rings, then strokes the outline, so later strokes paint over
 * the disc.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// Draws a filled disc, evenly spaced concentric rings and an outer outline.
class GridCircleDrawer(private val gridCircleCount: Int) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val centerOffset = drawScope.size.center
        // Half of the width, minus 8dp. For example, width 300 and 8dp = 24px give
        // 126.
        val baseRadius = (drawScope.size.width / 2) - with(drawScope) { 8.dp.toPx() }
        // For example, base radius 126 and a count of 3 give a step of 42, so the rings sit at 42,
        // 84 and 126.
        val radiusStep = baseRadius / gridCircleCount
        drawScope.drawCircle(
            Color.Black,
            baseRadius,
            centerOffset,
            0.3f,
        )
        // The last ring lands on the base radius, under the outline. With a count of zero the
        // range is empty, so no rings are drawn.
        for (i in 1..gridCircleCount) {
            drawScope.drawCircle(
                Color.White.copy(alpha = 0.5f),
                radiusStep * i,
                centerOffset,
                style = Stroke(with(drawScope) { 1.dp.toPx() }),
            )
        }
        val path = Path()
        val centerOffsetXMinusRadius = centerOffset.x - baseRadius
        val centerOffsetYMinusRadius = centerOffset.y - baseRadius
        val centerOffsetXPlusRadius = centerOffset.x + baseRadius
        val centerOffsetYPlusRadius = centerOffset.y + baseRadius
        // This square bounds the base circle, so the oval is a circle.
        path.addOval(Rect(centerOffsetXMinusRadius, centerOffsetYMinusRadius, centerOffsetXPlusRadius, centerOffsetYPlusRadius))
        drawScope.drawPath(
            path,
            Color.White.copy(alpha = 0.2f),
            style = Stroke(with(drawScope) { 1.5.toFloat().dp.toPx() }),
        )
    }
}
