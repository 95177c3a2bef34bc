/*
 * Each invoke makes one call to CameraViewModel.applyResolution with zero for both integer
 * arguments, a 0 by 0 Size and CameraRenderState.DISABLE.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CameraRenderState

class CameraResetLambda(
    private val controlViewModel: CameraViewModel,
) : () -> Unit {
    override fun invoke() {
        controlViewModel.applyResolution(
            0,
            0,
            Size(0, 0),
            CameraRenderState.DISABLE
        )
    }
}
