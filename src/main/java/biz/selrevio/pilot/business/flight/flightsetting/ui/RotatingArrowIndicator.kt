/*
 * Draws a ring with a number at its centre and a triangle arrow that orbits the ring, and is
 * clickable only when onclick is given. A LaunchedEffect drives an Animatable angle through whole
 * turns until their summed durations reach totalRotationTime, then calls onRotationStopped. The
 * Canvas reads that angle while drawing and rotates the arrow by it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.graphics.Paint
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.min

/**
 * 旋转箭头指示器Composable
 */
@Composable
private fun RotatingArrowIndicator(
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 4.dp,
    arrowSize: Dp,
    centerNumber: Int,
    textSize: Float = 24f,
    totalRotationTime: Long, // 总旋转时间(ms)
    rotationSpeed: Float, // 每秒旋转圈数
    clockwiseRotation: Boolean = true, // 旋转方向: true顺时针, false逆时针
    startRotation: Boolean = true,
    onclick: (() -> Unit)? = null,
    onRotationStopped: () -> Unit = {}
) {
    val rotation = remember { Animatable(0f) }
    // Changing startRotation or clockwiseRotation cancels the running loop and restarts it from 0,
    // and the cancelled run skips onRotationStopped. Changing rotationSpeed or totalRotationTime
    // alone does not restart it.
    LaunchedEffect(startRotation, clockwiseRotation) {
        // With startRotation false, or a speed of zero or less, nothing animates and
        // onRotationStopped is never called.
        if (startRotation && rotationSpeed > 0f) {
            rotation.snapTo(0f)
            // 旋转一周的时间(ms)
            val roundDuration = (1000 / rotationSpeed).toInt().coerceAtLeast(1)
            var elapsed = 0L
            // The loop counts only whole turns. With 500 ms turns and a totalRotationTime of 1200,
            // elapsed goes 0, 500, 1000, so three turns run for 1500 ms.
            while (elapsed < totalRotationTime) {
                rotation.animateTo(
                    targetValue = if (clockwiseRotation) 360f else -360f, // 根据方向旋转360度
                    animationSpec = tween(roundDuration, easing = LinearEasing) // 线性动画，速度均匀
                )
                // 360 and 0 degrees look the same, so the reset is not visible.
                rotation.snapTo(0f) // 瞬间重置角度，为下一轮旋转做准备
                elapsed += roundDuration
            }
            onRotationStopped()
        }
    }
    val density = LocalDensity.current

    // 使用Canvas Composable
    Canvas(modifier = modifier.clickable(enabled = onclick != null) { onclick?.invoke() }) {
        // On a 100 by 100 px canvas with a 4 px stroke, radius is 46. rect adds padding back, so
        // it spans 0 to 100 and the ring reaches the canvas edge, while the arrow uses the inner
        // radius of 46.
        val radius = min(this.size.width, this.size.height) / 2 - strokeWidth.toPx()
        val padding = strokeWidth.toPx()

        val rect = Rect(
            left = this.size.width / 2 - radius - padding,
            top = this.size.height / 2 - radius - padding,
            right = this.size.width / 2 + radius + padding,
            bottom = this.size.height / 2 + radius + padding
        )

        // 绘制进度条
        drawArc(
            color = Color.DarkGray,
            startAngle = -90f,
            sweepAngle = 360f,
            useCenter = false,
            style = Stroke(width = strokeWidth.toPx(),
                cap = StrokeCap.Round
            ),
            topLeft = rect.topLeft,
            size = rect.size
        )

        // 绘制数值
        val numberTextSize = with(density) { textSize.sp.toPx() }
        drawContext.canvas.nativeCanvas.apply {
            val textNum = centerNumber.toString()

            val textPaint = Paint().apply {
                color = Color.Yellow.toArgb()
                this.textSize = numberTextSize
                textAlign = Paint.Align.CENTER
            }

            drawText(
                textNum,
                this@Canvas.size.width / 2,
                this@Canvas.size.height / 2 + numberTextSize / 3,
                textPaint
            )
        }

        // 环绕动画绘制
        rotate(rotation.value) {
            // 绘制绿色箭形
            drawGreenArrow(
                centerX = rect.center.x,
                centerY = rect.center.y,
                radius = radius,
                arrowSize = arrowSize.toPx() // 整体大小
            )
        }
    }
}


/**
 * 绘制绿色箭形
 */
private fun DrawScope.drawGreenArrow(
    centerX: Float,
    centerY: Float,
    radius: Float,
    arrowSize: Float
) {
    // Before rotation the triangle sits at 12 o'clock. Its apex is 0.8 × arrowSize outside the
    // radius, its base is 0.8 × arrowSize inside it, and the base is 2.8 × arrowSize wide.
    val path = Path().apply {
        // 绘制三角形箭头头部
        moveTo(centerX, centerY - radius - arrowSize * 0.8f) // 顶点
        lineTo(
            centerX - arrowSize * 1.4f, // 左下角点
            centerY - radius + arrowSize * 0.8f
        )
        lineTo(
            centerX + arrowSize * 1.4f, // 右下角点
            centerY - radius + arrowSize * 0.8f
        )
        close() // 闭合三角形
    }

    drawPath(
        path = path,
        color = Color(0xFF4CAF50) // 清新绿色
    )
}
