/*
 * Wraps a no-argument callback; each call simply invokes resetControl on the view model it was
 * built with.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class ControlResetAction(private val controlViewModel: CameraViewModel) :
    Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        controlViewModel.resetControl()
    }
}
