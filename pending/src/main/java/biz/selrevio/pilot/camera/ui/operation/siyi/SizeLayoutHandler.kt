/*
 * Receives layout coordinates, writes their size into shared state that other handlers here read,
 * then passes the same dimensions on through setInitialSize.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

/**
 * Stores the laid-out size and hands it to the view model.
 */
class SizeLayoutHandler(
    private val size: MutableState<IntSize>,
    private val controlViewModel: CameraViewModel
) : Lambda<Unit>(1), (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        // Writing the state first means the Size built below, and any later reader of this state,
        // see the newly measured width and height.
        size.value = it.size
        controlViewModel.setInitialSize(Size(size.value.width, size.value.height))
    }
}
