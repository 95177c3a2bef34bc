/*
 * Makes one g_2.X call with backgroundColor across the whole size. It then makes a second call
 * with progressColor, whose start and length come from progress and progressFloat.
 */
package biz.selrevio.pilot.bu.rcu.ui.calibration

import androidx.compose.ui.node.y0_2
import b0.f_2
import drawscope.e_2
import drawscope.g_2
import components.ButtonComponents
import screens.packTwoFloats

/**
 * 进度条绘制器 (ProgressRingDrawer)
 * 先铺满背景色，再从中线起绘制进度：progress 为负时向左，否则向右，
 * 宽度为半宽乘以 |progressFloat|。
 */
class ProgressRingDrawer(
    private val backgroundColor: Long,
    private val progress: Int,
    private val progressColor: Long,
    private val progressFloat: Float
) : Function1<e_2, Unit> {
    override fun invoke(drawWithContent: e_2) {
        // The cast throws ClassCastException for any receiver that is not a y0_2.
        val size = (drawWithContent as y0_2).a.e()
        g_2.X(drawWithContent, backgroundColor, 0L, size, 0f, null, null, 122)
        // Both segments are measured from this half of f_2.d(size).
        val progressDegrees = f_2.d(size) / 2
        if (progress < 0) {
            // Starts at (1 + progressFloat) * progressDegrees so that the segment ends at the
            // midpoint. With 100 and -0.3 it starts at 70 and spans 30; this holds only while
            // progressFloat is between -1 and 0.
            g_2.X(
                drawWithContent, progressColor,
                ButtonComponents.packOffset((1 + progressFloat) * progressDegrees, 0f),
                packTwoFloats(
                    Math.abs(progressFloat) * progressDegrees, f_2.b(size)
                ),
                0f, null, null, 120
            )
        } else {
            // Non-negative progress starts at the midpoint, so 100 with 0.3 spans from 100 to 130.
            g_2.X(
                drawWithContent, progressColor,
                ButtonComponents.packOffset(progressDegrees, 0f),
                packTwoFloats(
                    Math.abs(progressFloat) * progressDegrees, f_2.b(size)
                ),
                0f, null, null, 120
            )
        }
    }
}
