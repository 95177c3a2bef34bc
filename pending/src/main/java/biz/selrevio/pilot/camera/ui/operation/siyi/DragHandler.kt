/*
 * Passes each (dx, dy) drag delta unchanged to the view model's onDrag as a plain function value.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class DragHandler(private val controlViewModel: CameraViewModel) : (Float, Float) -> Unit {

    override operator fun invoke(dx: Float, dy: Float) {
        controlViewModel.onDrag(dx, dy)
    }
}
