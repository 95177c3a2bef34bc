/*
 * Sends the two floats it is called with straight to turnGimbal on the view model, exactly as
 * received, without any conversion.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class ZoomDeltaHandler(private val controlViewModel: CameraViewModel) :
    Lambda<Unit>(2), (Float, Float) -> Unit {
    override fun invoke(x: Float, y: Float) {
        controlViewModel.turnGimbal(x, y)
    }
}
