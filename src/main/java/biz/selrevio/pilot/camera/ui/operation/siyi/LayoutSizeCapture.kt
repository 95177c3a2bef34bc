package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class LayoutSizeCapture(
    private val size: MutableState<androidx.compose.ui.unit.IntSize>,
) : (LayoutCoordinates) -> Unit {
    /**
     * Runs on each call and writes the layout size into the shared size state.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        size.value = coordinates.size
    }
}
