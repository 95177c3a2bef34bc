/*
 * Applies a chosen night frame-rate option by finding the NightFrameRate whose value equals the
 * option's index and launching a frame-rate update for it on the view model's scope.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import biz.selrevio.pilot.business.camera.ui.operation.setting.camera.NightFps
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.NightVisionFrameRateCoroutine
import camera.NightFrameRate
import kotlinx.coroutines.launch
import screens.getViewModelScope

class NightFpsSelectAction(
    private val controlViewModel: CameraViewModel,
    private val nightFps: NightFps
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        // Fails with a NullPointerException when no frame rate has the option's value
        val selected = NightFrameRate.entries.firstOrNull { it.value == nightFps.index }!!
        // The update runs in a coroutine; invoke returns once it is started.
        getViewModelScope(controlViewModel).launch(block = NightVisionFrameRateCoroutine(controlViewModel, selected, null))
    }
}
