/*
 * Draws one vertical line down the horizontal centre of the drawing area, from top to bottom, in
 * the captured colour and width.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class LineDrawer(
    private val lineColor: Long,
    private val current: androidx.compose.ui.unit.Density,
    private val lineWidth: Float
) : Function1<DrawScope, Unit> {
    override fun invoke(canvas: DrawScope) {
        val centerX = canvas.size.width / 2
        val start = Offset(centerX, 0f)
        val end = Offset(centerX, canvas.size.height)
        // lineWidth is treated as dp and converted with the captured density, e.g. 2 at density 3
        // gives a 6 px stroke.
        val strokePx = with(current) { lineWidth.dp.toPx() }

        // lineColor is read as packed colour bits through toULong rather than as an ARGB Int.
        canvas.drawLine(
            Color(lineColor.toULong()),
            start,
            end,
            strokePx,
        )
    }
}
