/*
 * Forwards a touch Offset and the current view size to applyOnceSize, converting the position to
 * whole pixels first.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class ShotPositionHandler(
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<IntSize>
) : Lambda<Unit>(1), (Offset) -> Unit {
    override fun invoke(it: Offset) {
        // toInt truncates, so Offset(10.9, 3.4) arrives as 10 and 3; width and height come from
        // the shared state on every call.
        controlViewModel.applyOnceSize(
            it.x.toInt(),
            it.y.toInt(),
            Size(size.value.width, size.value.height)
        )
    }
}
