package biz.selrevio.pilot.camera.ui.component

import androidx.compose.ui.graphics.u_2
import b0.f_2
import drawscope.g_2
import widgets.ButtonComponents

// Draws a 3x3 grid: two horizontal and two vertical lines at the thirds
object CrosshairDrawer : Function1<g_2, Unit> {
    override fun invoke(drawScope: g_2) {
        // w and h come from drawScope.e() on every call, so nothing is cached between draws.
        val w = f_2.d(drawScope.e())
        val h = f_2.b(drawScope.e())
        // centerX and centerY are one third of the size. A width of 300 gives vertical lines at
        // x=100 and x=200.
        val centerX = w / 3f
        val centerY = h / 3f

        val lineColor = u_2.b(u_2.e, 0.5f)
        val strokeWidth = 2f

        drawScope.Z(
            color = lineColor,
            start = ButtonComponents.offsetOf(0f, centerY),
            end = ButtonComponents.offsetOf(w, centerY),
            strokeWidth = strokeWidth,
        )

        drawScope.Z(
            color = lineColor,
            start = ButtonComponents.offsetOf(0f, 2 * centerY),
            end = ButtonComponents.offsetOf(w, 2 * centerY),
            strokeWidth = strokeWidth,
        )

        drawScope.Z(
            color = lineColor,
            start = ButtonComponents.offsetOf(centerX, 0f),
            end = ButtonComponents.offsetOf(centerX, h),
            strokeWidth = strokeWidth,
        )

        drawScope.Z(
            color = lineColor,
            start = ButtonComponents.offsetOf(2 * centerX, 0f),
            end = ButtonComponents.offsetOf(2 * centerX, h),
            strokeWidth = strokeWidth,
        )
    }
}
