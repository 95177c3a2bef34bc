package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.ui.text.w1_2
import androidx.compose.ui.text.y1_2
import components.ButtonComponents
import geometry.Size2
import screens.packTwoFloats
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
    private val textMeasurer: w1_2,
    private val textSize: Float
) : (c0.g_2) -> Unit {
    /**
     * Draws an arc, an arrowhead at the arc's end pointing along the sweep, and centerNumber
     * centred on the canvas. Angles arrive in degrees.
     */
    override fun invoke(p1: c0.g_2) {

        val canvasWidth = Size2.width(p1.e())
        val canvasHeight = Size2.height(p1.e())
        val center = ButtonComponents.offset(canvasWidth / 2f, canvasHeight / 2f)
        val strokeWidthPx = strokeWidth.coerceAtMost(minOf(canvasWidth, canvasHeight) / 4f ) // 限制最大圆环环宽为canvas宽高度最小值的四分之一
        // Example: a 200×100 canvas with strokeWidth 30 caps the stroke at 25, so the radius is
        // (100 − 25) / 2 = 37.5.
        val radius = (minOf(canvasWidth, canvasHeight) - strokeWidthPx) / 2f // 环形进度条的半径

        // 绘制进度弧
        c0.g_2.n(
            p1,
            color, // 弧线颜色
            currentStartAngle,
            sweepAngle,
            false,
            ButtonComponents.offset(strokeWidthPx / 2f, strokeWidthPx / 2f),
            packTwoFloats((canvasWidth - strokeWidthPx), (canvasHeight - strokeWidthPx)),
            c0.k_2(strokeWidthPx, 0f, 0, 0, 18), // 弧线的端点是平的
            832
        )

        // 计算箭头坐标
        val endAngle = Math.toRadians((currentStartAngle + sweepAngle).toDouble()).toFloat()

        // 计算切线方向
        // 如果sweepAngle>0,是顺时针向右、如果sweepAngle<0,是逆时针向左
        val tangentAngle = if (sweepAngle > 0) endAngle + Math.PI.toFloat() / 2f else endAngle - Math.PI.toFloat() / 2f

        // 计算箭头的三个顶点
        val arrowTip = ButtonComponents.offset(
            b0.c_2.d(center) + (radius * cos(endAngle)) + (strokeWidthPx / 2f * cos(tangentAngle)),
            b0.c_2.e(center) + (radius * sin(endAngle)) + (strokeWidthPx / 2f * sin(tangentAngle))
        )

        // 箭头翼的基准方向及长度（长度不超过半径的一半）
        val arrowBaseAngle = if (sweepAngle > 0) endAngle - Math.PI.toFloat() / 2f else endAngle + Math.PI.toFloat() / 2f
        // The wings point back against the sweep, 30° either side, which gives the tip a 60°
        // angle. With a radius of 37.5, the wing length is capped at 18.75. A zero sweep takes the
        // else branches, so the arrow is drawn as for a negative sweep.
        val arrowLength = arrowSize.coerceAtMost(radius / 2f)

        // 箭头的两个翼点
        val arrowLeft = ButtonComponents.offset(
            b0.c_2.d(arrowTip) + arrowLength * cos(arrowBaseAngle - Math.PI.toFloat() / 6f),
            b0.c_2.e(arrowTip) + arrowLength * sin(arrowBaseAngle - Math.PI.toFloat() / 6f)
        )

        val arrowRight = ButtonComponents.offset(
            b0.c_2.d(arrowTip) + arrowLength * cos(arrowBaseAngle + Math.PI.toFloat() / 6f),
            b0.c_2.e(arrowTip) + arrowLength * sin(arrowBaseAngle + Math.PI.toFloat() / 6f)
        )

        // 绘制箭头（三角形）
        val arrowPath = androidx.compose.ui.graphics.c0_2.h().apply {
            // 重置路径
            f()
            // 移到箭头尖端，再连向两个翼点并闭合
            d(b0.c_2.d(arrowTip), b0.c_2.e(arrowTip))
            // The tip leads to the left wing, then to the right wing, and b() closes the path back
            // to the tip.
            c(b0.c_2.d(arrowLeft), b0.c_2.e(arrowLeft))
            c(b0.c_2.d(arrowRight), b0.c_2.e(arrowRight))
            b()
        }

        // Fills the triangle in the arc's colour.
        c0.g_2.m0(
            p1,
            arrowPath,
            color,
            null,
            60
        )

        // 绘制中心数字
        val textToDraw = centerNumber.toString()
        val textLayoutResult = w1_2.a(
            textMeasurer,
            textToDraw,
            y1_2(
                color,
                ButtonComponents.packTextUnit(textSize, 0x1_0000_0000L), // 设置字体大小
                null,
                0L,
                0L,
                16777212
            )
        )
        // The measured size is packed into one Long, with width in the high 32 bits and height in
        // the low 32.
        val textWidth = (textLayoutResult.c shr 32).toInt()
        val textHeight = (textLayoutResult.c and 0xFFFFFFFFL).toInt()
        // 设置文本绘制的位置
        val textOffset = ButtonComponents.offset(
            b0.c_2.d(center) - (textWidth / 2f),
            b0.c_2.e(center) - (textHeight / 2f)
        )
        // 直接绘制文本布局结果
        ButtonComponents.drawTextLayout(p1, textLayoutResult, textOffset)
    }
}
