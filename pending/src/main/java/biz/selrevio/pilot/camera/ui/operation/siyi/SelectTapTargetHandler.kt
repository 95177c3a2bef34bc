/*
 * Gives a remembered handler that turns a tap offset into integer coordinates plus the view size
 * and calls applyOnceSize.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

@Composable
private fun SelectTapTargetHandler(
    controlViewModel: CameraViewModel,
    size: MutableState<IntSize>,
) = remember {
    // Because size.value is read per tap, a tap at (300.9, 99.5) on 800x600 sends 300, 99 and
    // Size(800, 600).
    fun (offset: Offset) =
        controlViewModel.applyOnceSize(
            offset.x.toInt(),
            offset.y.toInt(),
            Size(size.value.width, size.value.height)
        )
}
