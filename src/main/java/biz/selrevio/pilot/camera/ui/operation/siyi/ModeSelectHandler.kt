/*
 * Forwards every AlignMode the callback receives to moveGimbal on the view model, with nothing
 * added or changed along the way.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import app.camera.AlignMode
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class ModeSelectHandler(
    private val controlViewModel: CameraViewModel
) : Lambda<Unit>(1), (AlignMode) -> Unit {
    override fun invoke(it: AlignMode) {
        controlViewModel.moveGimbal(it)
    }
}
