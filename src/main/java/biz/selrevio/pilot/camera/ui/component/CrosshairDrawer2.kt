/*
 * Draws two faint diagonal lines from corner to corner across the whole draw area, forming an X.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda

/**
 * 绘制两条对角“交叉线”
 */
object CrosshairDrawer2 : Lambda<Unit>(1), (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height
        // White at 20% alpha keeps the lines faint over whatever lies beneath.
        val color = Color.White.copy(alpha = 0.2f)
        // The first line runs top-right to bottom-left, so on a 100×50 canvas it goes from (100,0)
        // to (0,50), and the second runs from (100,50) to (0,0).
        drawScope.drawLine(color, Offset(width, 0f), Offset(0f, height), strokeWidth = 2f)
        drawScope.drawLine(color, Offset(width, height), Offset(0f, 0f), strokeWidth = 2f)
    }
}
