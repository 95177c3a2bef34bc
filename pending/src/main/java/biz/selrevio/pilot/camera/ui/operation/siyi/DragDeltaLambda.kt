/*
 * Passes each pair of drag deltas, dx then dy, in that order and unchanged, to
 * controlViewModel.turnGimbal.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class DragDeltaLambda(
    private val controlViewModel: CameraViewModel
) : Lambda<Unit>(2), (Float, Float) -> Unit {
    override fun invoke(dx: Float, dy: Float) {
        controlViewModel.turnGimbal(dx, dy)
    }
}
