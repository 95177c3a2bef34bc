/*
 * Draws warning arcs for radar distance samples. Each recent sample within warningDistance gets a
 * 36° arc centred on its angle. Inside brakeDistance the arc is red, at a radius from
 * distanceToRadius. Otherwise it is yellow on the outer rim, with a rotated distance label just
 * outside. The caller supplies now, so every sample in a frame is aged against the same timestamp.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import android.graphics.Color as AndroidColor
import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.airspace.database.DistanceSample
import kotlin.math.cos
import kotlin.math.sin

@Suppress("ktlint:standard:function-naming")
internal class SensorWarningDrawer(
    private val animatedSensors: List<DistanceSample>,
    private val now: Long,
    private val warningDistance: Float,
    private val brakeDistance: Float,
    private val gridCircleCount: Int,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        val center = drawScope.size.center
        // Only the width sets the radius, which leaves an 8 dp margin; the height is not used.
        val radarRadius = drawScope.size.width / 2f - 8.dp.toPx()

        // A new Paint is built on each draw call; its textSize of 22 is in pixels, not dp.
        val textPaint = Paint().apply {
            color = AndroidColor.YELLOW
            textSize = 22f
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }

        // 只绘制 1 秒内更新且处于预警距离内的传感器
        for (sensor in animatedSensors) {
            // Samples more than one second old are skipped: with now at 5000, a timestamp of 3900
            // is 1100 ms old and dropped, while 4000 is kept.
            if (now - sensor.timestamp > 1000L) continue
            // Distances of zero or below are skipped, as are those beyond warningDistance.
            if (sensor.distance > warningDistance || sensor.distance <= 0f) continue
            // Starting 18° before the sensor direction centres the 36° sweep on it; the -90° puts
            // angle 0 at the top.
            val arcStart = sensor.angle - 90f - 18f
            val isImmediate = sensor.distance <= brakeDistance

            if (isImmediate) {
                // 刹车距离内：按距离缩放的圆弧
                val dotRadius = distanceToRadius(sensor.distance, brakeDistance, radarRadius, gridCircleCount)
                drawScope.drawArc(
                    color = Color.Red.copy(alpha = 0.85f),
                    startAngle = arcStart,
                    sweepAngle = 36f,
                    useCenter = false,
                    topLeft = Offset(
                        center.x - dotRadius,
                        center.y - dotRadius,
                    ),
                    size = Size(dotRadius * 2f, dotRadius * 2f),
                    style = Stroke(width = 2.5.dp.toPx(), cap = StrokeCap.Round),
                )
            } else {
                // 预警距离内：外缘圆弧，并标注距离
                drawScope.drawArc(
                    color = Color.Yellow.copy(alpha = 0.85f),
                    startAngle = arcStart,
                    sweepAngle = 36f,
                    useCenter = false,
                    topLeft = Offset(
                        center.x - radarRadius,
                        center.y - radarRadius,
                    ),
                    size = Size(radarRadius * 2f, radarRadius * 2f),
                    style = Stroke(width = 2.5.dp.toPx(), cap = StrokeCap.Round),
                )

                // 标签沿传感器径向放在外缘之外
                val radian = Math.toRadians(
                    (sensor.angle - 90f).toDouble(),
                ).toFloat()
                // The label sits 12 dp beyond the rim, so it is drawn outside the yellow arc.
                val labelRadius = 12.dp.toPx() + radarRadius
                val labelX = center.x + labelRadius * cos(radian)
                val labelY = center.y + labelRadius * sin(radian)

                // 135°–225° 范围内翻转 180°，避免文字倒置
                val labelAngle = if (sensor.angle in 135f..225f) sensor.angle - 180f else sensor.angle

                // Angles from 135° to 225° inclusive are turned by 180° (180 becomes 0) so that
                // the lower labels read upright; save and restore keep each label's translate and
                // rotate from affecting later drawing.
                drawScope.drawContext.canvas.nativeCanvas.apply {
                    save()
                    translate(labelX, labelY)
                    rotate(labelAngle)
                    // Offsetting y by minus half of descent plus ascent centres the text
                    // vertically on the label point; the distance is printed to one decimal, so
                    // 3.46 becomes 3.5m.
                    drawText(
                        String.format("%.1fm", sensor.distance),
                        0f,
                        -(textPaint.descent() + textPaint.ascent()) / 2f,
                        textPaint,
                    )
                    restore()
                }
            }
        }
    }
}
