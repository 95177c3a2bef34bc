/*
 * Adapts a no-argument callback to an Offset listener, discarding the press position.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.ui.geometry.Offset

internal class LongPressHandler(
    private val onLongPress: () -> Unit
) : (Offset) -> Unit {
    override fun invoke(p1: Offset) = onLongPress.invoke()
}
