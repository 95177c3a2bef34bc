/*
 * Draws the content, then a full-size rect filled with the brush, so the brush's alpha sets how
 * much of the content stays visible.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class BrushOverlayDrawer(
    private val brush: Brush,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        // The content must be drawn before the rect, because DstIn only keeps pixels that are
        // already there.
        drawScope.drawContent()
        // Masks the drawn content with the brush
        drawScope.drawRect(brush = brush, blendMode = BlendMode.DstIn)
    }
}
