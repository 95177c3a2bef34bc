/*
 * Produces a remembered tap handler that forwards the tap point and the current view size to
 * quickTurnToTarget, but only while quickTurnToTargetOn is true.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

@Composable
private fun QuickTurnTapHandler2(
    controlViewModel: CameraViewModel,
    size: MutableState<IntSize>,
    quickTurnToTargetOn: State<Boolean>,
) = remember {
    // Both states are read when the tap fires, so later toggle or size changes still apply; a tap
    // at (120.9, 64.3) sends 120 and 64, because toInt truncates.
    fun(offset: Offset) = if (quickTurnToTargetOn.value) {
        controlViewModel.quickTurnToTarget(
            offset.x.toInt(),
            offset.y.toInt(),
            size.value.width,
            size.value.height
        )
    } else {
        Unit
    }
}
