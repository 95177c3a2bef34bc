/*
 * Builds a tap callback that calls trackPoint with the truncated x and y of the touch and the size
 * state's width and height, the same call that pointSelectHandler makes.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

fun targetPointHandler(
    controlViewModel: CameraViewModel,
    size: MutableState<IntSize>
): (Offset) -> Unit = { offset: Offset ->
    controlViewModel.trackPoint(
        offset.x.toInt(), offset.y.toInt(),
        size.value.width, size.value.height
    )
}
