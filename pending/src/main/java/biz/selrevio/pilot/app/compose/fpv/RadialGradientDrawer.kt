/*
 * Fills a circle of radius maxRadiusPx around the draw scope's center with a brush from p0_2. Its
 * stops run from color at factor 1.0 through 0.6 and 0.2 to u_2.k, and the brush is centred at the
 * same point with an infinite radius.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.ui.graphics.p0_2
import androidx.compose.ui.graphics.u_2
import drawscope.DrawScope
import drawscope.Fill

class RadialGradientDrawer(
    private val maxRadiusPx: Float,
    private val minRadiusPx: Float,
    private val color: Long
) : (DrawScope) -> Unit {
    override fun invoke(active: DrawScope) {
        val radius = maxRadiusPx
        val circleCenter = active.center
        val gradient = listOf(
            u_2(
                u_2.b(color, 1.0f)
            ),
            u_2(
                u_2.b(color, 0.6f)
            ),
            u_2(
                u_2.b(color, 0.2f)
            ),
            u_2(
                u_2.k
            )
        )
        // The brush and the circle both use active.center, so the stops are centred on the circle.
        val gradientCenter = active.center
        active.drawCircle(
            p0_2(
                gradient,
                gradientCenter,
                Float.POSITIVE_INFINITY,
                0
            ),
            radius,
            circleCenter,
            1.0f,
            Fill,
            null,
            3
        )
    }
}
