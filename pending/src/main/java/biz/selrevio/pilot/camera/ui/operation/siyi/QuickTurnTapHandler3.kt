/*
 * Builds a tap callback that requests a quick turn toward the touched point, but only while the
 * quickTurnToTargetOn flag is true; otherwise the tap is dropped.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

fun quickTurnTapHandler3(
    controlViewModel: CameraViewModel,
    size: MutableState<IntSize>,
    quickTurnToTargetOn: State<Boolean>
): (Offset) -> Unit = { offset: Offset ->
    if (quickTurnToTargetOn.value) {
        // Size is read when the tap arrives, so the latest value in the size state is used.
        controlViewModel.quickTurnTo(
            offset.x.toInt(), offset.y.toInt(),
            size.value.width, size.value.height
        )
    }
}
