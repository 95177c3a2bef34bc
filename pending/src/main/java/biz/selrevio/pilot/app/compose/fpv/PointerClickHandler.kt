package biz.selrevio.pilot.app.compose.fpv

import geometry.Offset

class PointerClickHandler(private val onClick: () -> Unit) : (Offset) -> Unit {
    /**
     * The click position is ignored, so every tap calls onClick the same way.
     */
    override fun invoke(clickPoint: Offset) {
        onClick.invoke()
    }
}
