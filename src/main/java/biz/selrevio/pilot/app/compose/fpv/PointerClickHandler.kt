/*
 * Ignores the pointer position and simply runs onClick each time it is invoked.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.ui.geometry.Offset

class PointerClickHandler(private val onClick: () -> Unit) : (Offset) -> Unit {
    override fun invoke(clickPoint: Offset) {
        onClick.invoke()
    }
}
