/*
 * Layout callback that records the measured pixel size in Compose state, each pass overwriting the
 * last; no view model is called.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

// Stores the laid-out size
class LayoutSizeTracker(private val size: MutableState<IntSize>) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        size.value = coordinates.size
    }
}
