/*
 * Composable pass-through that forwards a painter, a click handler and a name, by position, to
 * PainterButton.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.ui.screens.PainterButton

@Composable
private fun PainterButtonWrapper(painter: Painter, onClick: () -> Unit, name: String) {
    PainterButton(painter, onClick, name)
}
