/*
 * On every invoke, sends applyResolution fixed values: zero text and step, a 0 by 0 Size, and
 * CameraRenderState.DISABLE. Nothing is taken from the caller.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import app.camera.CameraRenderState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class ResetSizeAction(
    private val controlViewModel: CameraViewModel
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        controlViewModel.applyResolution(
            text = 0,
            step = 0,
            size = Size(0, 0),
            renderState = CameraRenderState.DISABLE
        )
    }
}
