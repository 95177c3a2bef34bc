/*
 * Forwards every Float it receives, unchanged, to controlViewModel.setZoomLevel as a one-argument
 * callback.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class ZoomChangeLambda(
    private val controlViewModel: CameraViewModel
) : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(it: Float) {
        controlViewModel.setZoomLevel(it)
    }
}
