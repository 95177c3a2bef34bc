/*
 * Adapts a two-float callback into a turnGimbal call on the view model, passing both floats
 * unchanged and in the same order.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal class PanGestureHandler(private val controlViewModel: CameraViewModel) :
    Function2<Float, Float, Unit> {
    override fun invoke(data: Float, gesture: Float) {
        controlViewModel.turnGimbal(data, gesture)
    }
}
