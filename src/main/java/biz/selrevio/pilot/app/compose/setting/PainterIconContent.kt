/*
 * Returns a composable lambda that draws the given painter as a Material 3 Icon.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

fun PainterIconContent(
    painter: Painter,
): @Composable () -> Unit = {
            Icon(painter = painter, contentDescription = "")
}
