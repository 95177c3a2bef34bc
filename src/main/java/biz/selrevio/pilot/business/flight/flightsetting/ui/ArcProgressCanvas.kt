/*
 * Draws a progress arc centred in the canvas with a filled triangular arrowhead at its moving end,
 * then draws centerNumber in the middle. Everything uses the same colour: the packed Long is
 * reinterpreted as the ULong that Color expects. Angles are in degrees, as drawArc uses them,
 * where 0° points right and positive values turn clockwise. The sign of sweepAngle picks which way
 * the arrow points.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.sp
import kotlin.math.cos
import kotlin.math.sin

// 绘制进度条
class ArcProgressCanvas(
    private val strokeWidth: Float,
    private val color: Long,
    private val currentStartAngle: Float,
    private val sweepAngle: Float,
    private val arrowSize: Float,
    private val centerNumber: Int,
    private val textMeasurer: TextMeasurer,
    private val textSize: Float
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {

        val canvasWidth = p1.size.width
        val canvasHeight = p1.size.height
        val center = Offset(canvasWidth / 2f, canvasHeight / 2f)
        // Caps the stroke at a quarter of the shorter side. For example, on a 200×100 canvas a
        // strokeWidth of 40 becomes 25.
        val strokeWidthPx = strokeWidth.coerceAtMost(minOf(canvasWidth, canvasHeight) / 4f ) // 限制最大圆环环宽为canvas宽高度最小值的四分之一
        // Subtracting the stroke keeps its outer edge inside the canvas. Continuing the example,
        // (100 − 25) / 2 = 37.5, and 37.5 + 12.5 = 50 reaches exactly the top and bottom.
        val radius = (minOf(canvasWidth, canvasHeight) - strokeWidthPx) / 2f // 环形进度条的半径

        // 绘制进度弧
        p1.drawArc(
            Color(color.toULong()), // 弧线颜色
            currentStartAngle,
            sweepAngle,
            false,
            Offset(center.x - radius, center.y - radius),
            Size(radius * 2f, radius * 2f),
            style = Stroke(strokeWidthPx), // 弧线的端点是平的
        )

        // 计算箭头坐标
        val endAngle = Math.toRadians((currentStartAngle + sweepAngle).toDouble()).toFloat()

        // 计算切线方向
        // 如果sweepAngle>0,是顺时针向右、如果sweepAngle<0,是逆时针向左
        val tangentAngle = if (sweepAngle > 0) endAngle + Math.PI.toFloat() / 2f else endAngle - Math.PI.toFloat() / 2f

        // 计算箭头的三个顶点
        val arrowTip = Offset(
            center.x + (radius * cos(endAngle)) + (strokeWidthPx / 2f * cos(tangentAngle)),
            center.y + (radius * sin(endAngle)) + (strokeWidthPx / 2f * sin(tangentAngle))
        )

        // 箭头翼的基准方向及长度（长度不超过半径的一半）
        val arrowBaseAngle = if (sweepAngle > 0) endAngle - Math.PI.toFloat() / 2f else endAngle + Math.PI.toFloat() / 2f
        // Wings are capped at half the radius; with radius 37.5 an arrowSize of 30 becomes 18.75.
        // Both direction tests above treat a sweepAngle of 0 as counterclockwise. The tip sits
        // half a stroke ahead of the arc end along the tangent. The wings lean back from it at
        // ±30° (π/6) around the reverse tangent.
        val arrowLength = arrowSize.coerceAtMost(radius / 2f)

        // 箭头的两个翼点
        val arrowLeft = Offset(
            arrowTip.x + arrowLength * cos(arrowBaseAngle - Math.PI.toFloat() / 6f),
            arrowTip.y + arrowLength * sin(arrowBaseAngle - Math.PI.toFloat() / 6f)
        )

        // The second wing mirrors the first across the reverse tangent.
        val arrowRight = Offset(
            arrowTip.x + arrowLength * cos(arrowBaseAngle + Math.PI.toFloat() / 6f),
            arrowTip.y + arrowLength * sin(arrowBaseAngle + Math.PI.toFloat() / 6f)
        )

        // 绘制箭头（三角形）
        val arrowPath = Path().apply {
            // 重置路径
            reset()
            // 移到箭头尖端，再连向两个翼点并闭合
            moveTo(arrowTip.x, arrowTip.y)
            // The tip and two wings form the triangle, and close() shuts it so drawPath fills it.
            lineTo(arrowLeft.x, arrowLeft.y)
            lineTo(arrowRight.x, arrowRight.y)
            close()
        }

        p1.drawPath(
            arrowPath,
            Color(color.toULong()),
        )

        // 绘制中心数字
        val textToDraw = centerNumber.toString()
        // textSize is applied in sp, so the drawn size follows the user's font scale.
        val textLayoutResult = textMeasurer.measure(
            textToDraw,
            TextStyle(
                Color(color.toULong()),
                textSize.sp, // 设置字体大小
            )
        )
        // The measured size holds the width and the height.
        val textWidth = textLayoutResult.size.width
        // The measured size is in whole pixels; subtracting half of each dimension centres the
        // text box on the canvas centre.
        val textHeight = textLayoutResult.size.height
        // 设置文本绘制的位置
        val textOffset = Offset(
            center.x - (textWidth / 2f),
            center.y - (textHeight / 2f)
        )
        // 直接绘制文本布局结果
        p1.drawText(textLayoutResult, topLeft = textOffset)
    }
}
