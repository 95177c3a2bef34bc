/*
 * Hands the x and y floats of every callback invocation directly to turnGimbal, with no scaling or
 * reordering of the values.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class PanDeltaHandler(private val controlViewModel: CameraViewModel) :
    Lambda<Unit>(2), (Float, Float) -> Unit {
    override fun invoke(x: Float, y: Float) {
        controlViewModel.turnGimbal(x, y)
    }
}
