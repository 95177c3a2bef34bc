/*
 * Routes each chosen CameraFrameType to setCameraFrameType on the view model, always passing true
 * as the second argument.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import app.camera.CameraFrameType
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class ItemClickHandler(private val controlViewModel: CameraViewModel) :
    Lambda<Unit>(1), (CameraFrameType) -> Unit {
    override fun invoke(it: CameraFrameType) {
        controlViewModel.setCameraFrameType(it,true)
    }
}
