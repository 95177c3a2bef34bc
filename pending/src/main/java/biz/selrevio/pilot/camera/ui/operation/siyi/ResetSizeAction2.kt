/*
 * Action that sends 0 and 0 as the first two arguments to applyResolution, together with the
 * current size and CameraRenderState.DISABLE. The size is unpacked from size.value.a when the
 * action runs.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CameraRenderState
import v0.k_2

class ResetSizeAction2(
    private val controlViewModel: CameraViewModel,
    private val size: State<k_2>
) : Function0<Unit> {

    override fun invoke() {
        // width and height are packed into the high and low 32 bits
        controlViewModel.applyResolution(
            0,
            0,
            Size(
                (size.value.a shr 32).toInt(),
                (size.value.a and 0xffffffffL).toInt()
            ),
            CameraRenderState.DISABLE
        )
    }
}
