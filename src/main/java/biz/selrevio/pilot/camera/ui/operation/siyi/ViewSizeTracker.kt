/*
 * Layout callback that writes each measured pixel size into Compose state and does nothing else;
 * readers of that state see the latest layout.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

// Stores the laid-out size (variant without view model)
class ViewSizeTracker(private val size: MutableState<IntSize>) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        size.value = coordinates.size
    }
}
