/*
 * Draws a horizontal gauge into a DrawScope: a dark grey rounded outline for the body, a small
 * rectangular tip on its right, and an inner rounded bar whose width follows fillRatio. The bar
 * uses the colour packed in color. All sizes derive from the scope's size plus fixed dp values
 * converted to pixels.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class FillRatioIndicatorDrawer(
    private val fillRatio: Float,
    private val color: Long
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        val drawScope = p1
        val strokeWidth = with(drawScope) { 1.5f.dp.toPx() }
        // Worked example at width 100 px with 1.5 dp equal to 3 px: the tip is 8 px and the body
        // is 100 − 8 − 3 = 89 px.
        val tipWidth = p1.size.width * 0.08f
        val bodyWidth = p1.size.width - tipWidth - strokeWidth
        val bodyHeight = p1.size.height
        val outlineColor = Color.DarkGray
        val offset = Size(bodyWidth, bodyHeight)
        val stroke = Stroke(strokeWidth)
        // Outlined body
        drawScope.drawRoundRect(outlineColor, size = offset, cornerRadius = with(drawScope) { CornerRadius(3.0f.dp.toPx(), 3.0f.dp.toPx()) }, style = stroke)
        // Tip on the right side
        drawScope.drawRect(outlineColor, Offset(strokeWidth / 2 + bodyWidth, p1.size.height / 4), Size(tipWidth, p1.size.height / 2))
        val inset = with(drawScope) { 2.0f.dp.toPx() }
        val doubleInset = 2 * inset
        // fillRatio scales the inner width directly: 0 gives no bar, and 0.5 with body 89 and an
        // inset of 4 px gives (89 − 8) × 0.5 = 40.5 px.
        val fillWidth = (bodyWidth - doubleInset) * fillRatio
        val fillHeight = bodyHeight - doubleInset
        // Filled part, proportional to fillRatio
        drawScope.drawRoundRect(Color(color.toULong()), Offset(inset, inset), Size(fillWidth, fillHeight), with(drawScope) { CornerRadius(3.0f.dp.toPx(), 3.0f.dp.toPx()) })
    }
}
