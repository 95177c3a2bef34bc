/*
 * Draw callback that overlays min and max text labels at the left edge, each at the vertical
 * offset held in its own float state. Labels appear only when showMarkLine is set and trim is
 * positive. The min label also needs minProgress below trim, and the max label needs maxProgress
 * above it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.drawText

class MarkLineDrawer(
    private val showMarkLine: Boolean,
    private val minProgress: Int,
    private val trim: Int,
    private val minTextLayoutResult: TextLayoutResult?,
    private val maxProgress: Int,
    private val maxTextLayoutResult: TextLayoutResult?,
    private val minOffset: MutableFloatState,
    private val maxOffset: MutableFloatState,
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawWithContent: ContentDrawScope) {
        if (showMarkLine) {
            // With trim 50, minProgress 20 and maxProgress 80, both labels are drawn; with trim 0,
            // neither is. The matching text layout result must be non-null whenever its condition
            // holds, or the !! throws.
            if (minProgress < trim && trim > 0) {
                drawWithContent.drawText(
                    minTextLayoutResult!!,
                    topLeft = Offset(
                        0.0f,
                        minOffset.floatValue
                    )
                )
            }
            if (maxProgress > trim && trim > 0) {
                drawWithContent.drawText(
                    maxTextLayoutResult!!,
                    topLeft = Offset(
                        0.0f,
                        maxOffset.floatValue
                    )
                )
            }
        }
    }
}
