/*
 * Draws any supplied painter as an Image, which unlike Icon applies no tint, with no content
 * description.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

@Composable
private fun PainterIconContent(painter: Painter) {
    Image(painter = painter, contentDescription = null)
}
