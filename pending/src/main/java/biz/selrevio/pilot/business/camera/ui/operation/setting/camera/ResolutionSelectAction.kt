/*
 * Applies a chosen video resolution, but only when it is one of four supported width and height
 * pairs. Any other pair is dropped silently, and a supported pair starts the update in the view
 * model's scope.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import app.ui.screens.viewModelScope
import biz.selrevio.pilot.business.camera.ui.operation.setting.ResolutionData
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.UpdateResolutionTask
import kotlinx.coroutines.launch

class ResolutionSelectAction(
    private val controlViewModel: CameraViewModel,
    private val resolution: ResolutionData
): () -> Unit {
    override fun invoke() {
        val width = resolution.width
        val height = resolution.height
        // Only 720p, 1080p, 1440p and 2160p are accepted
        if (width != 1280 || height != 720) {
            // Take 1920x1080: the first test is true because the width is not 1280, so this test
            // runs, finds an exact match, and skips to the launch. Now take 1920x720: every test
            // is true and the method returns. Both numbers must match one pair.
            if (width != 1920 || height != 1080) {
                if (width != 2560 || height != 1440) {
                    if (width != 3840 || height != 2160) return
                }
            }
        }
        controlViewModel.viewModelScope.launch(
            block = UpdateResolutionTask(
                controlViewModel,
                width,
                height
            )
        )
    }
}
