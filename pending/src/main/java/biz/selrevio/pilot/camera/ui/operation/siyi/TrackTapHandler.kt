/*
 * Returns a remembered tap handler that asks trackTarget to track the tapped point within the
 * current view bounds.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

@Composable
private fun TrackTapHandler(
    controlViewModel: CameraViewModel,
    size: MutableState<IntSize>,
) = remember {
    // Width and height are passed as separate ints; a tap at (10.6, 20.2) on 640x480 sends 10, 20,
    // 640, 480.
    fun (offset: Offset) =
        controlViewModel.trackTarget(
            offset.x.toInt(),
            offset.y.toInt(),
            size.value.width,
            size.value.height
        )
}
