/*
 * Draws a channel position on a canvas whose centre is the origin. The channel values are scaled
 * by range into pixels, and the indicator bitmap is drawn centred on that point. A dashed L-shaped
 * line joins the indicator to both centre axes, and a coordinate label goes beside it. Each draw
 * also writes the indicator centre into the shared point state, so whoever holds that state sees
 * the latest position.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PointF
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import widgets.packOffset

/**
 * 通道指示器绘制处理器
 * 
 * 负责指示器的绘制逻辑
 */
class ChannelIndicatorDrawer(
    private val channelX: Int,
    private val channelY: Int,
    private val indicatorSize: Float,
    private val indicatorBitmap: ImageBitmap,
    private val range: Float,
    private val point: MutableState<PointF>,
    private val lineColor: Color,
    private val lineSize: Float,
    private val tipTextSize: Float
) : (DrawScope) -> Unit{
    override fun invoke(drawScope: DrawScope) {
        val canvasWidth = drawScope.size.width
        val canvasHeight = drawScope.size.height
        
        // 计算基准点
        val basePointX = canvasWidth / 2f
        val basePointY = canvasHeight / 2f
        
        // 计算指示器位置
        val indicatorX = (channelX / range) * canvasWidth + basePointX
        // Int divided by Float gives float division. For example, a 200x200 canvas, range 100,
        // channelX 25 and channelY -50 give an indicator centre of (150, 0).
        val indicatorY = (channelY / range) * canvasHeight + basePointY
        
        point.value = PointF(indicatorX, indicatorY)
        
        // 计算绘制坐标（居中）
        val drawX = point.value.x - (indicatorSize / 2f)
        // Top-left corner of the icon. The bitmap is drawn at its own size, so it is centred only
        // when indicatorSize matches the bitmap's pixel size.
        val drawY = point.value.y - (indicatorSize / 2f)

        // 通过 Canvas 进行绘制
        val androidCanvas = drawScope.drawContext.canvas
        val linePaint = androidx.compose.ui.graphics.Paint().apply {
            this.color = lineColor
            this.style = PaintingStyle.Stroke
            this.strokeWidth = drawScope.run { lineSize.dp.toPx() }
            // Dashes are 10 px on and 5 px off. A phase of 15 is one full period, so the pattern
            // starts as it would at phase zero.
            pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 15f).asComposePathEffect()
        }

        // 绘制指示线（虚线）
        val linePath = Path().apply {
            // The path starts on the horizontal centre line in line with the indicator, runs to
            // the indicator centre, then runs across to the vertical centre line. In the example
            // it goes (150,100) to (150,0) to (100,0).
            moveTo(drawX + indicatorSize / 2f, basePointY)
            lineTo(drawX + indicatorSize / 2f, drawY + indicatorSize / 2f)
            lineTo(basePointX, drawY + indicatorSize / 2f)
        }
        androidCanvas.drawPath(linePath, linePaint)

        // 绘制指示器图标
        drawScope.drawImage(
            image = indicatorBitmap,
            topLeft = packOffset(drawX, drawY)
        )

        // 绘制坐标文本
        val tipText = "$channelX,${-channelY}"
        val androidCanvasInstance = drawScope.drawContext.canvas
        val textPaint = Paint().apply {
            this.setColor(lineColor.toArgb())
            this.setTextSize(drawScope.run { tipTextSize.dp.toPx() })
            this.setStyle(Paint.Style.FILL)
            // Left of centre, the label starts at the icon's right edge; otherwise it ends at the
            // icon's left edge.
            this.setTextAlign(
                if (drawX < basePointX) Paint.Align.LEFT 
                else Paint.Align.RIGHT
            )
        }

        // 根据位置调整文本坐标
        val textX = if (drawX < basePointX) drawX + indicatorSize else drawX
        // Above centre, the baseline sits half the icon plus one text height below the icon top.
        // Otherwise the baseline sits on the icon top, so the text shows above the icon. The label
        // negates Y, so the example reads 25,50.
        val textY = if (drawY < basePointY) {
            indicatorSize / 2f + (drawScope.run { tipTextSize.dp.toPx() } + drawY)
        } else {
            drawY
        }

        androidCanvasInstance.nativeCanvas.drawText(
            tipText, 
            textX, 
            textY, 
            textPaint
        )
    }
}
