/*
 * Routes a tap to applyFrameSize while AiRecState is ON, else to autoFocus, with the tap offset
 * and the stored view size.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class OnTapPositionHandler(private val aiRecState: State<AiRecState>, private val controlViewModel: CameraViewModel, private val size: MutableState<IntSize>) : Function1<Offset, Unit> {
    
    override fun invoke(offset: Offset) {
        // Coordinates truncate toward zero, so a tap at (120.7, 45.2) sends 120 and 45.
        if (aiRecState.value == AiRecState.ON) controlViewModel.applyFrameSize(offset.x.toInt(), offset.y.toInt(), Size(size.value.width, size.value.height))
        else controlViewModel.autoFocus(offset.x.toInt(), offset.y.toInt(), size.value.width, size.value.height)
    }

}
