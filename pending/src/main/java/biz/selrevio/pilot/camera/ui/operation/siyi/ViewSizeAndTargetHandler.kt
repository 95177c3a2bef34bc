/*
 * Layout callback that stores the measured pixel size in Compose state and then reports that same
 * width and height to setInitialSize.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

// Stores the laid-out size, then passes it to the view model
class ViewSizeAndTargetHandler(
    private val size: MutableState<IntSize>,
    private val controlViewModel: CameraViewModel
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Every layout pass overwrites the stored value, so later readers see only the latest
        // size.
        size.value = coordinates.size
        val value = size.value
        val width = value.width
        
        val height = value.height
        
        controlViewModel.setInitialSize(Size(width, height))
    }
}
