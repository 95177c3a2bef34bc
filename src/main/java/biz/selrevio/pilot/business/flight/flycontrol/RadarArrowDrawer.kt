/*
 * Draws a filled triangular arrow at the canvas center, pointing up. It uses one colour when the
 * radar is online and another when it is offline.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
internal class RadarArrowDrawer(
    private val isRadarOnline: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        val center = drawScope.size.center
        val arrowSize = 10.dp.toPx()
        val arrowHalfWidth = 6.dp.toPx()
        val arrowColor = if (isRadarOnline) {
            Color(0xFF00FF66)
        } else {
            Color(0xFFFF4444)
        }
        val arrowPath = Path().apply {
            // The tip is 10 dp above the center and the base 6 dp below it (0.6 × 10). The base is
            // 12 dp wide, so the triangle's extent is shifted upward from the center.
            moveTo(center.x, center.y - arrowSize)
            lineTo(
                center.x - arrowHalfWidth,
                center.y + arrowSize * 0.6f,
            )
            lineTo(
                center.x + arrowHalfWidth,
                center.y + arrowSize * 0.6f,
            )
            close()
        }
        drawScope.drawPath(arrowPath, arrowColor)
    }
}
