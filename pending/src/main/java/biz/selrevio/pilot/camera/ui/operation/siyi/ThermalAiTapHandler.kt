/*
 * Builds a tap callback that sends the truncated touch point and current view size to
 * applyFrameSize while thermalAI is true, and to applyOnceSize otherwise.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

fun thermalAiTapHandler(
    controlViewModel: CameraViewModel,
    size: MutableState<IntSize>,
    thermalAI: MutableState<Boolean>
): (Offset) -> Unit = { offset: Offset ->
    if (thermalAI.value) {
        // The flag and the size are read on each tap, and each branch builds a fresh Size from
        // them.
        controlViewModel.applyFrameSize(
            offset.x.toInt(), offset.y.toInt(),
            Size(size.value.width, size.value.height)
        )
    } else {
        controlViewModel.applyOnceSize(
            offset.x.toInt(), offset.y.toInt(),
            Size(size.value.width, size.value.height)
        )
    }
}
