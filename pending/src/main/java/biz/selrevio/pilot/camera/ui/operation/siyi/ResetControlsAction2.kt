package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

/**
 * Returns a no-argument action that calls resetControls on the captured view model.
 */
internal val ResetControlsAction2 = { controlViewModel: CameraViewModel ->
    { controlViewModel.resetControls() }
}
