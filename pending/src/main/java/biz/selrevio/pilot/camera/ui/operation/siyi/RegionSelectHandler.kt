/*
 * Returns a callback that turns a selected Compose Rect into whole-number edges and passes them to
 * applyRegion, together with the current size state as an android.util.Size.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

/**
 * toInt truncates toward zero, so a left edge of 12.9 becomes 12; size.value is read when a region
 * is selected, not when the handler is built.
 */
internal val RegionSelectHandler = { controlViewModel: CameraViewModel, size: MutableState<IntSize> ->
    { selectedRect: Rect ->
        controlViewModel.applyRegion(
            selectedRect.left.toInt(),
            selectedRect.top.toInt(),
            selectedRect.right.toInt(),
            selectedRect.bottom.toInt(),
            Size(
                size.value.width, size.value.height
            )
        )
    }
}
