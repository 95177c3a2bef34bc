/*
 * Passes each pan delta's dx and dy, unscaled, to the view model's turnGimbal.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

/**
 * 拖动相机云台
 *
 *
 */
class OnPanDelta(private val controlViewModel: CameraViewModel) : Function2<Float, Float, Unit> {
    
    override fun invoke(dx: Float, dy: Float) {
        controlViewModel.turnGimbal(dx, dy)
    }
}
