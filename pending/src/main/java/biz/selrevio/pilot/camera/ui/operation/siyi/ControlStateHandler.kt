/*
 * Builds a callback that forwards each chosen AlignMode straight to the view model's setAlignMode.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.AlignMode

fun controlStateHandler(controlViewModel: CameraViewModel): (AlignMode) -> Unit = {
    controlViewModel.setAlignMode(it)
}
