/*
 * Composable pass-through that forwards a painter, a click handler and a name, in that order, to
 * PainterButtonLayout.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import widgets.PainterButtonLayout

@Composable
private fun PainterButtonContent(painter: Painter, onClick: () -> Unit, name : String) {
    PainterButtonLayout(painter, onClick, name)
}
