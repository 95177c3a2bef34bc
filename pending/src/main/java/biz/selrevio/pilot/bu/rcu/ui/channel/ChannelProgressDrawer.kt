package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.ui.node.y0_2
import drawing.CanvasDrawing
import drawing.DrawingScope
import geometry.PackedSize
import screens.ScreenComponents

/**
 * Draw callback for a channel progress bar.
 *
 * Fills the whole area with [backgroundColor], then fills the left part, sized by
 * [curProgress] / [allProgress] of the width, with [progressColor].
 */
class ChannelProgressDrawer(
    private val backgroundColor: Long,
    private val progressColor: Long,
    private val curProgress: Int,
    private val allProgress: Int,
) : (DrawingScope) -> Unit {

    override fun invoke(e: DrawingScope) {
        val s = (e as y0_2).a
        // The background is drawn first, so the progress rectangle painted next covers its left
        // part.
        CanvasDrawing.drawRectangle(e, backgroundColor, 0L, s.size(), 0.0f, null, null, 122)
        // Multiplication happens before division. For example, width 200, curProgress 30 and
        // allProgress 120 give 200 * 30 / 120 = 50.
        CanvasDrawing.drawRectangle(
            e, progressColor, 0L,
            ScreenComponents.sizeOf(PackedSize.width(s.size()) * curProgress / allProgress, PackedSize.height(s.size())),
            0.0f, null, null, 122
        )
    }
}
