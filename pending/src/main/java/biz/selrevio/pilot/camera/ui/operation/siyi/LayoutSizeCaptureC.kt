package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class LayoutSizeCaptureC(
    private val size: MutableState<v0.k_2>,
) : (LayoutCoordinates) -> Unit {
    /**
     * Behaves like LayoutSizeCapture: hands the layout size and state to m1_2.w.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        m1_2.w(coordinates.size, size)
    }
}
