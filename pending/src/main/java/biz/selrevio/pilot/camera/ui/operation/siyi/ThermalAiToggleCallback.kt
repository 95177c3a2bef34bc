/*
 * Forwards each Boolean unchanged to CameraViewModel.frameTypeChanged, making one call per invoke.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ThermalAiToggleCallback(
    private val controlViewModel: CameraViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        controlViewModel.frameTypeChanged(enabled)
    }
}
