/*
 * Passes each Boolean it receives, unchanged, to frameTypeChanged and keeps no state of its own.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class AutoModeToggleHandler(
    private val controlViewModel: CameraViewModel,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        controlViewModel.frameTypeChanged(it)
    }
}
