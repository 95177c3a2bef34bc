/*
 * Fills a tapered arrow that runs from the rim of a circle of diameter startSizePx around
 * startOffset to finalArrowTip, as a function applied to a g_2. Each call recomputes everything
 * from the constructor values and keeps no state between calls. invoke returns early when the
 * arrow would be too short. Otherwise it traces one shaft side, the head and the other side into
 * one path, which g_2.B0 fills with a two-stop gradient at the given alpha.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.g0_2
import androidx.compose.ui.graphics.u_2
import b0.c_2
import drawscope.g_2
import ub.b_2
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class ArrowDrawer(
    private val actualDistance: Float,
    private val startSizePx: Float,
    private val arrowGapPx: Float,
    private val startOffset: Long,
    private val finalArrowTip: Long,
    private val arrowBaseWidthPx: Float,
    private val arrowHeadLengthPx: Float,
    private val alpha: Float
) : (g_2) -> Unit {

    override fun invoke(p1: g_2) {

        // Drawing is skipped unless actualDistance exceeds the start radius plus the gap; with
        // startSizePx 40 and arrowGapPx 8 it must exceed 28. Because the comparison is negated, a
        // NaN distance also returns here.
        if (!(actualDistance > startSizePx / 2 + arrowGapPx)) return


        val dx = c_2.d(finalArrowTip) - c_2.d(startOffset)
        val dy = c_2.e(finalArrowTip) - c_2.e(startOffset)

        val totalDistance = sqrt(dy * dy + dx * dx)
        // This second check uses the distance between the two offsets themselves; with startSizePx
        // 40 and arrowHeadLengthPx 20, totalDistance must exceed 30.
        if (totalDistance <= startSizePx / 2 + arrowHeadLengthPx * 0.5f) return

        val angle = atan2(dy, dx)
        val angleRad = angle.toDouble()

        // Calculate ball edge and arrow tip positions
        val ballEdge = b_2.L(
            cos(angleRad).toFloat() * (startSizePx / 2) + c_2.d(startOffset),
            sin(angleRad).toFloat() * (startSizePx / 2) + c_2.e(startOffset)
        )

        val perpAngle = angle + PI.toFloat() / 2f

        val arrowTipPoint = b_2.L(
            c_2.d(finalArrowTip) - cos(angleRad).toFloat() * arrowHeadLengthPx,
            c_2.e(finalArrowTip) - sin(angleRad).toFloat() * arrowHeadLengthPx
        )


        val path = c0_2.h()

        // This is the length left for the shaft after the start radius and the head; for
        // totalDistance 100, startSizePx 40 and arrowHeadLengthPx 20 it is 60.
        val shaftLength = totalDistance - startSizePx / 2 - arrowHeadLengthPx
        val linePoints = 50
        // The shaft widens linearly from 60% of arrowBaseWidthPx to the full width, so for a base
        // width of 10 the half width runs from 3 at t = 0 to 5 at t = 1.
        val narrowWidth = arrowBaseWidthPx * 0.6f
        val widthGrowth = arrowBaseWidthPx - narrowWidth
        val perpRad = perpAngle.toDouble()
        // It is declared outside the loop so that afterwards it holds the half width at t = 1,
        // which the head corners reuse so the head base matches the shaft's widest end.
        var halfWidth = 0f

        // One side of the tapering shaft, from the ball edge to the arrow head
        for (i in 0..linePoints) {
            val t = i.toFloat() / linePoints.toFloat()
            halfWidth = (widthGrowth * t + narrowWidth) / 2f

            val distance = t * shaftLength
            val lineX = cos(angleRad).toFloat() * distance + c_2.d(ballEdge)
            val lineY = distance * sin(angleRad).toFloat() + c_2.e(ballEdge)

            val leftX = cos(perpRad).toFloat() * halfWidth + lineX
            val leftY = sin(perpRad).toFloat() * halfWidth + lineY

            if (i == 0) path.d(leftX, leftY) else path.c(leftX, leftY)
        }

        // Arrow head: base corner, tip, other base corner
        val headLeft = b_2.L(
            cos(perpRad).toFloat() * halfWidth + c_2.d(arrowTipPoint),
            sin(perpRad).toFloat() * halfWidth + c_2.e(arrowTipPoint)
        )
        path.c(c_2.d(headLeft), c_2.e(headLeft))
        path.c(c_2.d(finalArrowTip), c_2.e(finalArrowTip))
        val headRight = b_2.L(
            c_2.d(arrowTipPoint) - cos(perpRad).toFloat() * halfWidth,
            c_2.e(arrowTipPoint) - halfWidth * sin(perpRad).toFloat()
        )
        path.c(c_2.d(headRight), c_2.e(headRight))

        // Other side of the shaft, back to the ball edge
        for (k in linePoints downTo 0) {
            val t = k.toFloat() / linePoints.toFloat()
            val width = (widthGrowth * t + narrowWidth) / 2f

            val distance = shaftLength * t
            val lineX = cos(angleRad).toFloat() * distance + c_2.d(ballEdge)
            val lineY = distance * sin(angleRad).toFloat() + c_2.e(ballEdge)

            path.c(lineX - cos(perpRad).toFloat() * width, lineY - width * sin(perpRad).toFloat())
        }

        path.b()

        // Gradient from transparent at the ball edge to opaque at the tip
        val baseColor = u_2.e
        val colors = arrayOf(u_2(u_2.b(baseColor, 0f)), u_2(u_2.b(baseColor, 1f)))
        g_2.B0(p1, path, g0_2(b_2.s2(*colors), null, ballEdge, finalArrowTip, 0), alpha, null, 56)
        return
    }
}
