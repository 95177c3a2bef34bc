/*
 * Draws a straight line between the two distance samples of each pair on a radar canvas. Each end
 * is placed by its angle and by a radius that distanceToRadius computes from its distance. Each
 * line's colour depends on how close the nearer end is. Pairs are drawn in list order, and no
 * state is shared between them.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import androidx.activity.b_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.airspace.database.DistanceSample
import kotlin.math.cos
import kotlin.math.sin

@Suppress("ktlint:standard:function-naming")
internal class ConnectionLinesDrawer(
    private val connectionPairs: List<Pair<DistanceSample, DistanceSample>>,
    private val warningDistance: Float,
    private val gridCircleCount: Int,
    private val brakeDistance: Float,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        val center = drawScope.size.center
        // Only the width sets the radius, which leaves an 8 dp margin inside half the width; the
        // canvas height is not used.
        val radarRadius = drawScope.size.width / 2f - 8.dp.toPx()
        // An empty pair list draws nothing.
        for ((sensorA, sensorB) in connectionPairs) {
            val radiusA = distanceToRadius(sensorA.distance, warningDistance, radarRadius, gridCircleCount)
            val radiusB = distanceToRadius(sensorB.distance, warningDistance, radarRadius, gridCircleCount)
            // Subtracting 90° puts angle 0 at the top: 0 becomes -90°, where sin is -1, so the
            // point lies above the center in screen coordinates.
            val radianA = Math.toRadians((sensorA.angle - 90f).toDouble()).toFloat()
            val radianB = Math.toRadians((sensorB.angle - 90f).toDouble()).toFloat()
            val startX = center.x + radiusA * cos(radianA)
            val startY = center.y + radiusA * sin(radianA)
            val endX = center.x + radiusB * cos(radianB)
            val endY = center.y + radiusB * sin(radianB)
            val bDist = brakeDistance
            val lineColor =
                if (sensorA.distance <= bDist || sensorB.distance <= bDist) {
                    Color.Red
                } else {
                    // Otherwise the threshold from b_2.b separates the middle colour from yellow,
                    // again checked against either end.
                    val midDist = b_2.b(warningDistance, bDist, 0.5f, bDist)
                    if (sensorA.distance <= midDist || sensorB.distance <= midDist) {
                        Color(0xFFFF6600)
                    } else {
                        Color.Yellow
                    }
                }
            drawScope.drawLine(
                color = lineColor,
                start = Offset(startX, startY),
                end = Offset(endX, endY),
                strokeWidth = 2.dp.toPx(),
                cap = StrokeCap.Round,
            )
        }
    }
}
