package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/**
 * Hands the laid-out size and the shared state to m1_2.w.
 */
fun sizeCaptureHandler(size: MutableState<IntSize>): (LayoutCoordinates) -> Unit = {
    m1_2.w(it.size, size)
}
