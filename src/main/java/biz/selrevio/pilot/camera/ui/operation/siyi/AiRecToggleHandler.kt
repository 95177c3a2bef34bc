package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

/**
 * Written for the rebuild (missing from the first commit): the click of the AI button of the
 * camera action column (g_2.l); toggles AI recognition as CameraControlScreen's AI button does.
 */
class AiRecToggleHandler(
    private val controlViewModel: CameraViewModel,
) : () -> Unit {
    override operator fun invoke() {
        controlViewModel.toggleAiRecognition()
    }
}
