/*
 * Builds a no-argument action that calls stopTracking on the view model.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

fun stopTrackingAction2(controlViewModel: CameraViewModel): () -> Unit = {
    controlViewModel.stopTracking()
}
