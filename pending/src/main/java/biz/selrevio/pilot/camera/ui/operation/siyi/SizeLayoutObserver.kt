package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/**
 * Each layout pass hands the new coordinates size, together with the held state, to m1_2.w.
 */
class SizeLayoutObserver(
    private val size : MutableState<IntSize>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        androidx.compose.foundation.text.m1_2.w(coordinates.size, size)
    }
}
