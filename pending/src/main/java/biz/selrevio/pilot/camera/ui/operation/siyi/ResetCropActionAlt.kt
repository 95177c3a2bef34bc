/*
 * Action that resets the crop by calling applyCropRect with a zero-edged Rect(), the size unpacked
 * from size.value.a at the moment it runs, and CameraRenderState.DISABLE.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.graphics.Rect
import android.util.Size
import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CameraRenderState
import v0.k_2

class ResetCropActionAlt(
    private val controlViewModel: CameraViewModel,
    private val size: State<k_2>
) : Function0<Unit> {

    override fun invoke() {
        // width and height are packed into the high and low 32 bits
        controlViewModel.applyCropRect(
            Rect(),
            Size(
                (size.value.a shr 32).toInt(),
                (size.value.a and 0xffffffffL).toInt()
            ),
            CameraRenderState.DISABLE
        )
    }
}
