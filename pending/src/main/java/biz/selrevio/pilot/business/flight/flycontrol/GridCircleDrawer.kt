package biz.selrevio.pilot.business.flight.flycontrol

import android.graphics.Path
import android.graphics.RectF

import uisupport.ComposeSupport

// Draws a filled disc, evenly spaced concentric rings and an outer outline.
class GridCircleDrawer(private val gridCircleCount: Int) : (c0.g_2) -> Unit {
    /**
     * Draw order matters. The translucent disc goes first so the rings and the outline stay
     * visible on top of it.
     */
    override fun invoke(drawScope: c0.g_2) {
        val centerOffset = ComposeSupport.halveOffset(drawScope.e())
        // Half of b0.f_2.c of the size, minus e0(8f). For example, c = 300 and e0(8f) = 24 give
        // 126.
        val baseRadius = (b0.f_2.c(drawScope.e()) / 2) - drawScope.e0(8f)
        // With 4 circles and a radius of 126, the step is 31.5 and rings fall at 31.5, 63, 94.5
        // and 126. A count of 0 gives an infinite step, but then the loop draws nothing.
        val radiusStep = baseRadius / gridCircleCount
        c0.g_2.C(
            drawScope,
            androidx.compose.ui.graphics.u_2.b,
            baseRadius,
            centerOffset,
            0.3f,
            null,
            0,
            112
        )
        // The last ring lands exactly on baseRadius, at the edge of the disc, under the outline.
        for (i in 1..gridCircleCount) {
            c0.g_2.C(
                drawScope,
                androidx.compose.ui.graphics.u_2.b(
                    androidx.compose.ui.graphics.u_2.e,
                    0.5f
                ),
                radiusStep * i,
                centerOffset,
                0f,
                c0.k_2(drawScope.e0(1f), 0f, 0, 0, 30),
                0,
                104
            )
        }
        val path = androidx.compose.ui.graphics.c0_2.h()
        val centerOffsetXMinusRadius = b0.c_2.d(centerOffset) - baseRadius
        val centerOffsetYMinusRadius = b0.c_2.e(centerOffset) - baseRadius
        val centerOffsetXPlusRadius = b0.c_2.d(centerOffset) + baseRadius
        val centerOffsetYPlusRadius = b0.c_2.e(centerOffset) + baseRadius
        // The path's RectF is created on first use and then reused by addOval.
        val rectF = if (path.b != null) {
            path.b!!
        } else {
            val rectF = RectF()
            path.b = rectF
            rectF
        }
        rectF.set(centerOffsetXMinusRadius, centerOffsetYMinusRadius, centerOffsetXPlusRadius, centerOffsetYPlusRadius)
        path.a.addOval(path.b!!, android.graphics.Path.Direction.CCW)
        c0.g_2.m0(
            drawScope,
            path,
            androidx.compose.ui.graphics.u_2.b(
                androidx.compose.ui.graphics.u_2.e,
                0.2f
            ),
            c0.k_2(drawScope.e0(1.5.toFloat()), 0f, 0, 0, 14),
            52
        )
    }
}
