/*
 * Bridges a two-float callback to turnGimbal on the held view model, passing y and p in that order
 * without change.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import functions.TwoArgCallback

class ControlPanDragHandler(
    private val controlViewModel: CameraViewModel,
) : kotlin.jvm.internal.l_2(2), TwoArgCallback<Float, Float, Unit> {
    override operator fun invoke(y: Float, p: Float) {
        controlViewModel.turnGimbal(y, p)
    }
}
