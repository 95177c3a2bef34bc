/*
 * Sends each touch to autoFocus as truncated integer coordinates plus the width and height
 * currently held in the shared size state.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

/**
 * Passes the touched position and the current view size to the view model.
 */
class TouchOffsetHandler(
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<IntSize>
) : Lambda<Unit>(1), (Offset) -> Unit {

    override fun invoke(offset: Offset) {
        // toInt rounds toward zero, so an offset of (33.8, 200.9) reaches autoFocus as 33 and 200.
        controlViewModel.autoFocus(
            offset.x.toInt(),
            offset.y.toInt(),
            size.value.width,
            size.value.height
        )
    }
}
