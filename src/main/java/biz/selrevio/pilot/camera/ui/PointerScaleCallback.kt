package biz.selrevio.pilot.camera.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class PointerScaleCallback(
    private val onScale: (Offset) -> Unit,
) : Function2<PointerInputChange, Offset, Unit> {
    /**
     * Runs for each pointer change; each drag offset goes to onScale.
     */
    override fun invoke(change: PointerInputChange, offset: Offset) {
        change.consume()
        onScale(offset)
    }
}
