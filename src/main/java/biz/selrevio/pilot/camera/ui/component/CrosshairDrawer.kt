package biz.selrevio.pilot.camera.ui.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws a 3x3 grid: two horizontal and two vertical lines at the thirds
object CrosshairDrawer : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // w and h come from drawScope.size on every call, so nothing is cached between draws.
        val w = drawScope.size.width
        val h = drawScope.size.height
        // centerX and centerY are one third of the size. A width of 300 gives vertical lines at
        // x=100 and x=200.
        val centerX = w / 3f
        val centerY = h / 3f

        val lineColor = Color.White.copy(alpha = 0.5f)
        val strokeWidth = 2f

        drawScope.drawLine(
            color = lineColor,
            start = Offset(0f, centerY),
            end = Offset(w, centerY),
            strokeWidth = strokeWidth,
        )

        drawScope.drawLine(
            color = lineColor,
            start = Offset(0f, 2 * centerY),
            end = Offset(w, 2 * centerY),
            strokeWidth = strokeWidth,
        )

        drawScope.drawLine(
            color = lineColor,
            start = Offset(centerX, 0f),
            end = Offset(centerX, h),
            strokeWidth = strokeWidth,
        )

        drawScope.drawLine(
            color = lineColor,
            start = Offset(2 * centerX, 0f),
            end = Offset(2 * centerX, h),
            strokeWidth = strokeWidth,
        )
    }
}
