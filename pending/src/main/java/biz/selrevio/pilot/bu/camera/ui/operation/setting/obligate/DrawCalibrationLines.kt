package biz.selrevio.pilot.bu.camera.ui.operation.setting.obligate

import androidx.compose.ui.graphics.u_2
import drawscope.g_2
import drawscope.k_2
import kotlin.jvm.internal.Lambda
import app.ui.screens.h0_2
import ub.b_2

/**
 * Draws two outlined rectangles with the same stroke width. The high one is drawn second, so it
 * lies on top where they overlap.
 */
class DrawCalibrationLines(
    private val startLowX: Float,
    private val startLowY: Float,
    private val endLowX: Float,
    private val endLowY: Float,
    private val strokeWidth: Float,
    private val startHighX: Float,
    private val startHighY: Float,
    private val endHighX: Float,
    private val endHighY: Float
) : Lambda<Unit>(1), (g_2) -> Unit {
    /**
     * Size is end minus start. For example, start (10, 20) and end (110, 70) give 100 by 50. An
     * end before its start gives a negative size.
     */
    override fun invoke(it: g_2) {
        // Outlined frame from the low start point to the low end point
        g_2.X(
            it,
            u_2.f,
            b_2.L(
                startLowX
            ,
            startLowY
            ),
            h0_2.O1(
                endLowX - startLowX,
                endLowY - startLowY
            ),
            0.0f,
            k_2(strokeWidth, 0.0f, 0, 0, 30),
            null,
            104
        )
        // Outlined frame from the high start point to the high end point
        g_2.X(
            it,
            u_2.f,
            b_2.L(
                startHighX
            ,
            startHighY
            ),
            h0_2.O1(
                endHighX - startHighX,
                endHighY - startHighY
            ),
            0.0f,
            k_2(strokeWidth, 0.0f, 0, 0, 30),
            null,
            104
        )
    }
}
