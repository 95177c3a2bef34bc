/*
 * Each invoke asks the view model to move the gimbal with the fixed AlignMode.CENTER; the callback
 * takes no arguments.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import app.camera.AlignMode
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class CenterAlignAction(
    private val controlViewModel: CameraViewModel
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        controlViewModel.moveGimbal(AlignMode.CENTER)
    }
}
