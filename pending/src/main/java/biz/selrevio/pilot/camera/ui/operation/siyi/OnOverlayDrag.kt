/*
 * Turns a two-axis drag delta into a gimbal turn by passing dx and dy to turnGimbal unchanged.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

/**
 * 拖动相机云台
 *
 *
 */
class OnOverlayDrag(private val controlViewModel: CameraViewModel) : Function2<Float, Float, Unit> {
    
    override fun invoke(dx: Float, dy: Float) {
        controlViewModel.turnGimbal(dx, dy)
    }
}
