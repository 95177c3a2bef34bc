/*
 * Builds a tap callback that asks the view model to track the touched point within the current
 * view size.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

/**
 * toInt truncates toward zero, so an offset x of 120.7 is sent as 120; width and height are read
 * from the state when the tap arrives.
 */
fun pointSelectHandler(
    controlViewModel: CameraViewModel,
    size: MutableState<IntSize>
): (Offset) -> Unit = { offset: Offset ->
    controlViewModel.trackPoint(
        offset.x.toInt(),
        offset.y.toInt(),
        size.value.width,
        size.value.height
    )
}
