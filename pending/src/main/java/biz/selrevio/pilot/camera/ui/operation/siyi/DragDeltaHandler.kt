/*
 * Forwards each pair of floats from a two-argument callback, unchanged and in the same order, to
 * turnGimbal on the view model.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class DragDeltaHandler(
    private val controlViewModel: CameraViewModel
) : Lambda<Unit>(2), (Float, Float) -> Unit {
    override fun invoke(x: Float, y: Float) {
        controlViewModel.turnGimbal(x, y)
    }
}
