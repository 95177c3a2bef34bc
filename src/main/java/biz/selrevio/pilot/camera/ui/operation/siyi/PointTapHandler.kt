/*
 * Builds a tap callback that calls autoFocus with the touch point truncated to whole pixels and
 * the width and height held in the size state.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

fun pointTapHandler(
    controlViewModel: CameraViewModel,
    size: MutableState<IntSize>
): (Offset) -> Unit = { offset: Offset ->
    controlViewModel.autoFocus(
        offset.x.toInt(), offset.y.toInt(),
        size.value.width, size.value.height
    )
}
