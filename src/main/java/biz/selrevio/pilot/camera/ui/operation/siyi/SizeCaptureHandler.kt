package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/**
 * Writes the laid-out size into the shared state.
 */
fun sizeCaptureHandler(size: MutableState<IntSize>): (LayoutCoordinates) -> Unit = {
    size.value = it.size
}
